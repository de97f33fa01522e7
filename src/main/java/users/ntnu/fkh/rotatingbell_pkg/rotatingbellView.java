/*
 * Draws a simulation scene of two turning wheels, gray rectangles, a row of particles with force
 * and velocity arrows and text labels, plus a bottom strip of buttons and sliders, and keeps it in
 * step with a rotatingbell model. The constructor resets the model, builds every element on the
 * Swing event thread, updates the view, then registers one listener per model variable. Values
 * flow both ways through a shared set of per-variable flags: propagateValues copies model fields
 * into view variables only while a flag is true, blockVariable clears a flag, and read(String)
 * copies a view value back into the model and sets its flag again. reset restores the fixed
 * element properties and sets every flag back to true.
 */
package users.ntnu.fkh.rotatingbell_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlTextSet;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * This is the main View defined for the simulation.
 */
class rotatingbellView extends EjsControl implements View {

	/**
	 * The simulation this view belongs to. It is registered as the target "_simulation" and asked
	 * for its play and pause state and for translated strings.
	 */
	private rotatingbellSimulation _simulation;
	/**
	 * The model returned by the simulation, cast to rotatingbell. The cast throws
	 * ClassCastException if getModel() returns another type. Every read and propagate step reads
	 * or writes its public fields directly.
	 */
	private rotatingbell _model;

	/**
	 * The fields from here to TextSet hold the objects that getObject() returns for each control
	 * in createControl. They stay null until createControl has run.
	 */
	public Component Frame;
	public javax.swing.JPanel Panel;
	public javax.swing.JButton reset, initialize, playpause;
	/**
	 * Sliders holding double values, bound to the model variables T and mu.
	 */
	public JSliderDouble Sliderw, Slidermu;
	public DrawingPanel2D DrawingPanel;
	/**
	 * Single drawing elements: two wheels and three rectangles, none of them interactive.
	 */
	public InteractiveParticle circler, circlel, level1, level2, levelr;
	/**
	 * Element sets whose element count is the model variable n.
	 */
	public ElementSet ParticleSet, ArrowSetFP, ArrowSetFB, ArrowSetV;
	public ElementSet TextSet;

	/**
	 * One flag per model variable that is mirrored to the view. True lets propagateValues
	 * overwrite the view's copy of that variable. blockVariable sets it false, and read(String) or
	 * reset sets it true again. All flags start true, so the first propagation pushes every value.
	 */
	private boolean __range_canBeChanged__= true, __xmin_canBeChanged__= true, 
	__xmax_canBeChanged__= true, __ymin_canBeChanged__= true, __ymax_canBeChanged__= true,
	__t_canBeChanged__= true, __dt_canBeChanged__= true, __stroke_canBeChanged__= true,
	__pi_canBeChanged__= true, __xl_canBeChanged__= true, __xr_canBeChanged__= true,
	__R_canBeChanged__= true, __R2_canBeChanged__= true, __size_canBeChanged__= true,
	__size2_canBeChanged__= true, __d_canBeChanged__= true, __x1_canBeChanged__= true,
	__y1_canBeChanged__= true, __T_canBeChanged__= true, __cta_canBeChanged__= true, 
	__omega_canBeChanged__= true, __n_canBeChanged__= true, __x_canBeChanged__= true,
	__y_canBeChanged__= true, __yc_canBeChanged__= true, __vx_canBeChanged__= true,
	__vy_canBeChanged__= true, __state_canBeChanged__= true, __ax_canBeChanged__= true,
	__f_canBeChanged__= true, __f2_canBeChanged__= true, __msg_canBeChanged__= true,
	__g_canBeChanged__= true, __v0_canBeChanged__= true, __m_canBeChanged__= true, 
	__mu_canBeChanged__= true, __muk_canBeChanged__= true, __ytop_canBeChanged__= true,
	__id_canBeChanged__= true, __delta_canBeChanged__= true, __cnt_canBeChanged__= true,
	__dist_canBeChanged__= true, __l_play_canBeChanged__= true, __l_pause_canBeChanged__= true,
	__l_reset_canBeChanged__= true, __l_init_canBeChanged__= true, __label_canBeChanged__= true,
	__l_step_canBeChanged__= true, __msg1_canBeChanged__= true, __msg2_canBeChanged__= true,
	__msg3_canBeChanged__= true;
	

	/**
	 * This builds the view.
	 */
	public rotatingbellView(rotatingbellSimulation simulation, String _ref, Frame _frame) { 	
		// The superclass gets the simulation, the reference string and the parent frame before any
		// field of this class is used.
		super(simulation,_ref,_frame);
		_simulation = simulation;
		_model = (rotatingbell) simulation.getModel();
		// Registers both objects under the names that action strings such as
		// "_model._method_for_reset_action()" and "_model._onExit()" use to reach them.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// The model is reset before any control exists. The update calls below then work from its
		// starting values.
		_model.reset();
    initialize();

		// Simulation updates are switched off while the view is assembled. They are switched back
		// on only after the controls exist and have been updated.
		setUpdateSimulation(false);
		try {
			// The codebase comes from the jnlp.codebase system property. When the property is
			// absent, getProperty returns null and the URL constructor throws; it also throws for
			// a malformed value. Either exception is dropped, so construction goes on without a
			// codebase.
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch (Exception exc) { }
    update();

		// Swing components must be built on the event dispatch thread. If the constructor already
		// runs there, createControl is called directly. Otherwise invokeAndWait queues it and
		// blocks until it has finished, so the steps that follow find every element in place.
		if(SwingUtilities.isEventDispatchThread()) createControl();
		else
			try {
				// An exception thrown inside createControl, or an interrupt while waiting, is only
				// printed, and construction then continues.
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() { createControl(); }
				});
			} catch (InvocationTargetException e) { e.printStackTrace(); }
			  catch (InterruptedException  ex) { ex.printStackTrace(); }

		// With the elements in place, menu entries for them are added and the view is updated once
		// more. Only then are simulation updates re-enabled.
		addElementsMenuEntries(); 
		update();
		setUpdateSimulation(true);
    // Adds one listener per model variable, in the same order as the flags and the read branches.
    // Each listener pairs a variable name with an action string that calls apply on that same
    // name. A new model variable needs a flag, a read branch, a propagate line, a blockVariable
    // branch, a reset line and a listener here.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("pi","apply(\"pi\")");
    addListener("xl","apply(\"xl\")");
    addListener("xr","apply(\"xr\")");
    addListener("R","apply(\"R\")");
    addListener("R2","apply(\"R2\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("d","apply(\"d\")");
    addListener("x1","apply(\"x1\")");
    addListener("y1","apply(\"y1\")");
    addListener("T","apply(\"T\")");
    addListener("cta","apply(\"cta\")");
    addListener("omega","apply(\"omega\")");
    // n, id and cnt are integers, so their read branches use getInt. Every other scalar except the
    // label strings uses getDouble.
    addListener("n","apply(\"n\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("yc","apply(\"yc\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    // state is the only int array; its read branch casts to int[] instead of double[].
    addListener("state","apply(\"state\")");
    addListener("ax","apply(\"ax\")");
    addListener("f","apply(\"f\")");
    addListener("f2","apply(\"f2\")");
    // msg is a String array; TextSet shows its entries as labels.
    addListener("msg","apply(\"msg\")");
    addListener("g","apply(\"g\")");
    addListener("v0","apply(\"v0\")");
    addListener("m","apply(\"m\")");
    addListener("mu","apply(\"mu\")");
    addListener("muk","apply(\"muk\")");
    addListener("ytop","apply(\"ytop\")");
    addListener("id","apply(\"id\")");
    addListener("delta","apply(\"delta\")");
    addListener("cnt","apply(\"cnt\")");
    addListener("dist","apply(\"dist\")");
    // The label strings from l_play to msg3 are read back with getString.
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("label","apply(\"label\")");
    addListener("l_step","apply(\"l_step\")");
    addListener("msg1","apply(\"msg1\")");
    addListener("msg2","apply(\"msg2\")");
    addListener("msg3","apply(\"msg3\")");

	}

	/**
	 * Copies nothing. Model values come back one variable at a time through read(String).
	 */
	public void read() { }

	/**
	 * Copies the view variable named by _var into the matching model field, then sets that
	 * variable's flag true so propagateValues pushes it again. Names are compared with equals on
	 * the literal, so a null or unknown name matches no branch and changes nothing. Each scalar is
	 * replaced by getDouble, getInt or getString, according to the type of its field.
	 */
	public void read(String _var) {
    if("range".equals(_var)) {
      _model.range = getDouble("range");
      __range_canBeChanged__= true; 
    }
    if("xmin".equals(_var)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__= true; 
    }
    if("xmax".equals(_var)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__= true; 
    }
    if("ymin".equals(_var)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__= true; 
    }
    if("ymax".equals(_var)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__= true; 
    }
    if("t".equals(_var)) {
      _model.t = getDouble("t");
      __t_canBeChanged__= true; 
    }
    if("dt".equals(_var)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__= true; 
    }
    if("stroke".equals(_var)) {
      _model.stroke = getDouble("stroke");
      __stroke_canBeChanged__= true; 
    }
    if("pi".equals(_var)) {
      _model.pi = getDouble("pi");
      __pi_canBeChanged__= true; 
    }
    if("xl".equals(_var)) {
      _model.xl = getDouble("xl");
      __xl_canBeChanged__= true; 
    }
    if("xr".equals(_var)) {
      _model.xr = getDouble("xr");
      __xr_canBeChanged__= true; 
    }
    if("R".equals(_var)) {
      _model.R = getDouble("R");
      __R_canBeChanged__= true; 
    }
    if("R2".equals(_var)) {
      _model.R2 = getDouble("R2");
      __R2_canBeChanged__= true; 
    }
    if("size".equals(_var)) {
      _model.size = getDouble("size");
      __size_canBeChanged__= true; 
    }
    if("size2".equals(_var)) {
      _model.size2 = getDouble("size2");
      __size2_canBeChanged__= true; 
    }
    if("d".equals(_var)) {
      _model.d = getDouble("d");
      __d_canBeChanged__= true; 
    }
    if("x1".equals(_var)) {
      _model.x1 = getDouble("x1");
      __x1_canBeChanged__= true; 
    }
    if("y1".equals(_var)) {
      _model.y1 = getDouble("y1");
      __y1_canBeChanged__= true; 
    }
    if("T".equals(_var)) {
      _model.T = getDouble("T");
      __T_canBeChanged__= true; 
    }
    if("cta".equals(_var)) {
      _model.cta = getDouble("cta");
      __cta_canBeChanged__= true; 
    }
    if("omega".equals(_var)) {
      _model.omega = getDouble("omega");
      __omega_canBeChanged__= true; 
    }
    if("n".equals(_var)) {
      // n is an int field, so it is fetched with getInt; it sets the element count of every
      // element set.
      _model.n = getInt("n");
      __n_canBeChanged__= true; 
    }
    if("x".equals(_var)) {
      // Array variables are copied element by element into the model's own array, which is never
      // replaced, so the array object the model holds stays the same. The copy count is the
      // shorter of the two lengths. With 5 incoming values and a model array of 3, three are
      // copied and the rest are ignored. With 2 incoming values, x[2] keeps its old value. The
      // cast throws ClassCastException if the view holds anything other than a double[].
      double[] newValue = (double[]) getValue("x").getObject();
      int num = newValue.length;
      if (num>_model.x.length) num=_model.x.length;
      for(int i=0; i<num; i++) _model.x[i] = newValue[i];
      __x_canBeChanged__= true; 
    }
    if("y".equals(_var)) {
      double[] newValue = (double[]) getValue("y").getObject();
      int num = newValue.length;
      if (num>_model.y.length) num=_model.y.length;
      for(int i=0; i<num; i++) _model.y[i] = newValue[i];
      __y_canBeChanged__= true; 
    }
    if("yc".equals(_var)) {
      double[] newValue = (double[]) getValue("yc").getObject();
      int num = newValue.length;
      if (num>_model.yc.length) num=_model.yc.length;
      for(int i=0; i<num; i++) _model.yc[i] = newValue[i];
      __yc_canBeChanged__= true; 
    }
    if("vx".equals(_var)) {
      double[] newValue = (double[]) getValue("vx").getObject();
      int num = newValue.length;
      if (num>_model.vx.length) num=_model.vx.length;
      for(int i=0; i<num; i++) _model.vx[i] = newValue[i];
      __vx_canBeChanged__= true; 
    }
    if("vy".equals(_var)) {
      double[] newValue = (double[]) getValue("vy").getObject();
      int num = newValue.length;
      if (num>_model.vy.length) num=_model.vy.length;
      for(int i=0; i<num; i++) _model.vy[i] = newValue[i];
      __vy_canBeChanged__= true; 
    }
    if("state".equals(_var)) {
      // The same clipped copy as for the double arrays, using an int[] cast to match the model's
      // state field.
      int[] newValue = (int[]) getValue("state").getObject();
      int num = newValue.length;
      if (num>_model.state.length) num=_model.state.length;
      for(int i=0; i<num; i++) _model.state[i] = newValue[i];
      __state_canBeChanged__= true; 
    }
    if("ax".equals(_var)) {
      double[] newValue = (double[]) getValue("ax").getObject();
      int num = newValue.length;
      if (num>_model.ax.length) num=_model.ax.length;
      for(int i=0; i<num; i++) _model.ax[i] = newValue[i];
      __ax_canBeChanged__= true; 
    }
    if("f".equals(_var)) {
      double[] newValue = (double[]) getValue("f").getObject();
      int num = newValue.length;
      if (num>_model.f.length) num=_model.f.length;
      for(int i=0; i<num; i++) _model.f[i] = newValue[i];
      __f_canBeChanged__= true; 
    }
    if("f2".equals(_var)) {
      double[] newValue = (double[]) getValue("f2").getObject();
      int num = newValue.length;
      if (num>_model.f2.length) num=_model.f2.length;
      for(int i=0; i<num; i++) _model.f2[i] = newValue[i];
      __f2_canBeChanged__= true; 
    }
    if("msg".equals(_var)) {
      // String entries are copied by reference into the model's msg array, clipped to its length
      // in the same way.
      String[] newValue = (String[]) getValue("msg").getObject();
      int num = newValue.length;
      if (num>_model.msg.length) num=_model.msg.length;
      for(int i=0; i<num; i++) _model.msg[i] = newValue[i];
      __msg_canBeChanged__= true; 
    }
    if("g".equals(_var)) {
      _model.g = getDouble("g");
      __g_canBeChanged__= true; 
    }
    if("v0".equals(_var)) {
      _model.v0 = getDouble("v0");
      __v0_canBeChanged__= true; 
    }
    if("m".equals(_var)) {
      _model.m = getDouble("m");
      __m_canBeChanged__= true; 
    }
    if("mu".equals(_var)) {
      _model.mu = getDouble("mu");
      __mu_canBeChanged__= true; 
    }
    if("muk".equals(_var)) {
      _model.muk = getDouble("muk");
      __muk_canBeChanged__= true; 
    }
    if("ytop".equals(_var)) {
      _model.ytop = getDouble("ytop");
      __ytop_canBeChanged__= true; 
    }
    if("id".equals(_var)) {
      // id and cnt are ints and use getInt, like n.
      _model.id = getInt("id");
      __id_canBeChanged__= true; 
    }
    if("delta".equals(_var)) {
      _model.delta = getDouble("delta");
      __delta_canBeChanged__= true; 
    }
    if("cnt".equals(_var)) {
      _model.cnt = getInt("cnt");
      __cnt_canBeChanged__= true; 
    }
    if("dist".equals(_var)) {
      _model.dist = getDouble("dist");
      __dist_canBeChanged__= true; 
    }
    if("l_play".equals(_var)) {
      // Label strings are replaced whole; a shorter or empty string simply becomes the new value.
      _model.l_play = getString("l_play");
      __l_play_canBeChanged__= true; 
    }
    if("l_pause".equals(_var)) {
      _model.l_pause = getString("l_pause");
      __l_pause_canBeChanged__= true; 
    }
    if("l_reset".equals(_var)) {
      _model.l_reset = getString("l_reset");
      __l_reset_canBeChanged__= true; 
    }
    if("l_init".equals(_var)) {
      _model.l_init = getString("l_init");
      __l_init_canBeChanged__= true; 
    }
    if("label".equals(_var)) {
      _model.label = getString("label");
      __label_canBeChanged__= true; 
    }
    if("l_step".equals(_var)) {
      _model.l_step = getString("l_step");
      __l_step_canBeChanged__= true; 
    }
    if("msg1".equals(_var)) {
      _model.msg1 = getString("msg1");
      __msg1_canBeChanged__= true; 
    }
    if("msg2".equals(_var)) {
      _model.msg2 = getString("msg2");
      __msg2_canBeChanged__= true; 
    }
    if("msg3".equals(_var)) {
      _model.msg3 = getString("msg3");
      __msg3_canBeChanged__= true; 
    }
	}

	/**
	 * Pushes the model into the view under the same variable names that read(String) takes back.
	 * Each model field is sent only if its flag is true, so blocked variables keep whatever value
	 * the view currently holds.
	 */
	@Override
	public void propagateValues() {
		// The play and pause state is sent on every call, with no flag. The reset and initialize
		// buttons take their enabled property from _isPaused, so they respond only while the
		// simulation is paused.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
    // A false flag skips the push, leaving the view's value for that name as it is until
    // read(String) or reset sets the flag again.
    if(__range_canBeChanged__) 
      setValue("range",_model.range);
    if(__xmin_canBeChanged__) 
      setValue("xmin",_model.xmin);
    if(__xmax_canBeChanged__) 
      setValue("xmax",_model.xmax);
    if(__ymin_canBeChanged__) 
      setValue("ymin",_model.ymin);
    if(__ymax_canBeChanged__) 
      setValue("ymax",_model.ymax);
    if(__t_canBeChanged__) 
      setValue("t",_model.t);
    if(__dt_canBeChanged__) 
      setValue("dt",_model.dt);
    if(__stroke_canBeChanged__) 
      setValue("stroke",_model.stroke);
    if(__pi_canBeChanged__) 
      setValue("pi",_model.pi);
    if(__xl_canBeChanged__) 
      setValue("xl",_model.xl);
    if(__xr_canBeChanged__) 
      setValue("xr",_model.xr);
    // R2 sets the width and height of both wheels, and size sets the side of every particle
    // rectangle.
    if(__R_canBeChanged__) 
      setValue("R",_model.R);
    if(__R2_canBeChanged__) 
      setValue("R2",_model.R2);
    if(__size_canBeChanged__) 
      setValue("size",_model.size);
    if(__size2_canBeChanged__) 
      setValue("size2",_model.size2);
    if(__d_canBeChanged__) 
      setValue("d",_model.d);
    if(__x1_canBeChanged__) 
      setValue("x1",_model.x1);
    if(__y1_canBeChanged__) 
      setValue("y1",_model.y1);
    if(__T_canBeChanged__) 
      setValue("T",_model.T);
    if(__cta_canBeChanged__) 
      setValue("cta",_model.cta);
    if(__omega_canBeChanged__) 
      setValue("omega",_model.omega);
    // n is the element count of ParticleSet, the three arrow sets and TextSet.
    if(__n_canBeChanged__) 
      setValue("n",_model.n);
    // The model's array objects are passed as they are; ParticleSet, the arrow sets and TextSet
    // draw index i from x, y, yc, vx, vy, f, f2 and msg.
    if(__x_canBeChanged__) 
      setValue("x",_model.x);
    if(__y_canBeChanged__) 
      setValue("y",_model.y);
    if(__yc_canBeChanged__) 
      setValue("yc",_model.yc);
    if(__vx_canBeChanged__) 
      setValue("vx",_model.vx);
    if(__vy_canBeChanged__) 
      setValue("vy",_model.vy);
    if(__state_canBeChanged__) 
      setValue("state",_model.state);
    if(__ax_canBeChanged__) 
      setValue("ax",_model.ax);
    if(__f_canBeChanged__) 
      setValue("f",_model.f);
    if(__f2_canBeChanged__) 
      setValue("f2",_model.f2);
    if(__msg_canBeChanged__) 
      setValue("msg",_model.msg);
    if(__g_canBeChanged__) 
      setValue("g",_model.g);
    if(__v0_canBeChanged__) 
      setValue("v0",_model.v0);
    if(__m_canBeChanged__) 
      setValue("m",_model.m);
    if(__mu_canBeChanged__) 
      setValue("mu",_model.mu);
    if(__muk_canBeChanged__) 
      setValue("muk",_model.muk);
    if(__ytop_canBeChanged__) 
      setValue("ytop",_model.ytop);
    if(__id_canBeChanged__) 
      setValue("id",_model.id);
    if(__delta_canBeChanged__) 
      setValue("delta",_model.delta);
    if(__cnt_canBeChanged__) 
      setValue("cnt",_model.cnt);
    if(__dist_canBeChanged__) 
      setValue("dist",_model.dist);
    // These strings feed the button texts through the %l_reset%, %l_init% and %label% defaults
    // given in createControl.
    if(__l_play_canBeChanged__) 
      setValue("l_play",_model.l_play);
    if(__l_pause_canBeChanged__) 
      setValue("l_pause",_model.l_pause);
    if(__l_reset_canBeChanged__) 
      setValue("l_reset",_model.l_reset);
    if(__l_init_canBeChanged__) 
      setValue("l_init",_model.l_init);
    if(__label_canBeChanged__) 
      setValue("label",_model.label);
    if(__l_step_canBeChanged__) 
      setValue("l_step",_model.l_step);
    if(__msg1_canBeChanged__) 
      setValue("msg1",_model.msg1);
    if(__msg2_canBeChanged__) 
      setValue("msg2",_model.msg2);
    if(__msg3_canBeChanged__) 
      setValue("msg3",_model.msg3);
	}

	/**
	 * Clears the flag of the variable named _name so that propagateValues stops overwriting it. A
	 * null name, or one that matches no branch, leaves every flag unchanged. Flags are not
	 * counted: a variable blocked several times is unblocked by a single read(String) for that
	 * name, or by reset.
	 */
	public void blockVariable(String _name) {
    if("range".equals(_name)) { 
      __range_canBeChanged__= false; 
    }
    if("xmin".equals(_name)) { 
      __xmin_canBeChanged__= false; 
    }
    if("xmax".equals(_name)) { 
      __xmax_canBeChanged__= false; 
    }
    if("ymin".equals(_name)) { 
      __ymin_canBeChanged__= false; 
    }
    if("ymax".equals(_name)) { 
      __ymax_canBeChanged__= false; 
    }
    if("t".equals(_name)) { 
      __t_canBeChanged__= false; 
    }
    if("dt".equals(_name)) { 
      __dt_canBeChanged__= false; 
    }
    if("stroke".equals(_name)) { 
      __stroke_canBeChanged__= false; 
    }
    if("pi".equals(_name)) { 
      __pi_canBeChanged__= false; 
    }
    if("xl".equals(_name)) { 
      __xl_canBeChanged__= false; 
    }
    if("xr".equals(_name)) { 
      __xr_canBeChanged__= false; 
    }
    if("R".equals(_name)) { 
      __R_canBeChanged__= false; 
    }
    if("R2".equals(_name)) { 
      __R2_canBeChanged__= false; 
    }
    if("size".equals(_name)) { 
      __size_canBeChanged__= false; 
    }
    if("size2".equals(_name)) { 
      __size2_canBeChanged__= false; 
    }
    if("d".equals(_name)) { 
      __d_canBeChanged__= false; 
    }
    if("x1".equals(_name)) { 
      __x1_canBeChanged__= false; 
    }
    if("y1".equals(_name)) { 
      __y1_canBeChanged__= false; 
    }
    if("T".equals(_name)) { 
      __T_canBeChanged__= false; 
    }
    if("cta".equals(_name)) { 
      __cta_canBeChanged__= false; 
    }
    if("omega".equals(_name)) { 
      __omega_canBeChanged__= false; 
    }
    if("n".equals(_name)) { 
      __n_canBeChanged__= false; 
    }
    if("x".equals(_name)) { 
      __x_canBeChanged__= false; 
    }
    if("y".equals(_name)) { 
      __y_canBeChanged__= false; 
    }
    if("yc".equals(_name)) { 
      __yc_canBeChanged__= false; 
    }
    if("vx".equals(_name)) { 
      __vx_canBeChanged__= false; 
    }
    if("vy".equals(_name)) { 
      __vy_canBeChanged__= false; 
    }
    if("state".equals(_name)) { 
      __state_canBeChanged__= false; 
    }
    if("ax".equals(_name)) { 
      __ax_canBeChanged__= false; 
    }
    if("f".equals(_name)) { 
      __f_canBeChanged__= false; 
    }
    if("f2".equals(_name)) { 
      __f2_canBeChanged__= false; 
    }
    if("msg".equals(_name)) { 
      __msg_canBeChanged__= false; 
    }
    if("g".equals(_name)) { 
      __g_canBeChanged__= false; 
    }
    if("v0".equals(_name)) { 
      __v0_canBeChanged__= false; 
    }
    if("m".equals(_name)) { 
      __m_canBeChanged__= false; 
    }
    if("mu".equals(_name)) { 
      __mu_canBeChanged__= false; 
    }
    if("muk".equals(_name)) { 
      __muk_canBeChanged__= false; 
    }
    if("ytop".equals(_name)) { 
      __ytop_canBeChanged__= false; 
    }
    if("id".equals(_name)) { 
      __id_canBeChanged__= false; 
    }
    if("delta".equals(_name)) { 
      __delta_canBeChanged__= false; 
    }
    if("cnt".equals(_name)) { 
      __cnt_canBeChanged__= false; 
    }
    if("dist".equals(_name)) { 
      __dist_canBeChanged__= false; 
    }
    if("l_play".equals(_name)) { 
      __l_play_canBeChanged__= false; 
    }
    if("l_pause".equals(_name)) { 
      __l_pause_canBeChanged__= false; 
    }
    if("l_reset".equals(_name)) { 
      __l_reset_canBeChanged__= false; 
    }
    if("l_init".equals(_name)) { 
      __l_init_canBeChanged__= false; 
    }
    if("label".equals(_name)) { 
      __label_canBeChanged__= false; 
    }
    if("l_step".equals(_name)) { 
      __l_step_canBeChanged__= false; 
    }
    if("msg1".equals(_name)) { 
      __msg1_canBeChanged__= false; 
    }
    if("msg2".equals(_name)) { 
      __msg2_canBeChanged__= false; 
    }
    if("msg3".equals(_name)) { 
      __msg3_canBeChanged__= false; 
    }
  }

	/**
	 * Creates every control and drawing element, each under a name that later lookups and "parent"
	 * properties refer to. Each child is added after the parent it names. Property values such as
	 * "xmin", "R2" or "cta" are the names of the variables that propagateValues pushes, values
	 * wrapped in percent signs call model methods or insert variables, and fixed values such as
	 * "gray" or "1.0" are literals.
	 */
	private void createControl() {
		// A hidden 100 by 100 frame, created first with waitForReset set. No other element in this
		// file names it as a parent.
		addElement(new ControlFrame(),"_TOP_SECRET_")
			.setProperty("waitForReset","true")
			.setProperty("visible","false")
			.setProperty("background","green")
			.setProperty("size","100,100");
		// The main window uses a border layout: Panel goes south and DrawingPanel goes in the
		// centre. Closing it runs _model._onExit(). The title and size go through translateString
		// with a key and a default value.
		Frame = (Component) addElement(new ControlFrame(),"Frame")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("exit","true")
			.setProperty("onExit","_model._onExit()")
			.setProperty("waitForReset","true")
			.setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
			.setProperty("layout","border")
			.setProperty("visible","true")
			.setProperty("location","119,7")
			.setProperty("size",_simulation.translateString("View.Frame.size","\"612,342\""))
			.getObject();
		// A horizontal strip holding the three buttons and the two sliders, in the order they are
		// added below.
		Panel = (javax.swing.JPanel) addElement(new ControlPanel(),"Panel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","Frame")
			.setProperty("layout","hbox")
			.getObject();
		// Button labels come from translateString; their defaults %l_reset%, %l_init% and %label%
		// refer to the model's label strings. reset and initialize depend on _isPaused, while
		// playpause is always enabled so it can both start and stop the run.
		reset = (javax.swing.JButton) addElement(new ControlButton(),"reset")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("text",_simulation.translateString("View.reset.text","%l_reset%"))
			.setProperty("enabled","_isPaused")
			.setProperty("action","_model._method_for_reset_action()")
			.getObject();
		initialize = (javax.swing.JButton) addElement(new ControlButton(),"initialize")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("text",_simulation.translateString("View.initialize.text","%l_init%"))
			.setProperty("enabled","_isPaused")
			.setProperty("action","_model._method_for_initialize_action()")
			.getObject();
		playpause = (javax.swing.JButton) addElement(new ControlButton(),"playpause")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("text",_simulation.translateString("View.playpause.text","%label%"))
			.setProperty("enabled","true")
			.setProperty("action","_model._method_for_playpause_action()")
			.getObject();
		// Sets T between 1 and 10, snapping to the closest tick. Each drag runs
		// _model._method_for_Sliderw_dragaction().
		Sliderw = (JSliderDouble) addElement(new ControlSlider(),"Sliderw")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("variable","T")
			.setProperty("minimum","1.0")
			.setProperty("maximum","10.0")
			.setProperty("format",_simulation.translateString("View.Sliderw.format","T=0.0 s"))
			.setProperty("ticks","10")
			.setProperty("closest","true")
			.setProperty("dragaction","_model._method_for_Sliderw_dragaction()")
			.getObject();
		// Sets mu between 0.5 and 2.0, starting from the fixed value given here, which reset puts
		// back. Each drag runs _model._method_for_Slidermu_dragaction().
		Slidermu = (JSliderDouble) addElement(new ControlSlider(),"Slidermu")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("variable","mu")
			.setProperty("value","0.9999499999999999")
			.setProperty("minimum","0.5")
			.setProperty("maximum","2.0")
			.setProperty("format",_simulation.translateString("View.Slidermu.format","mu=0.0"))
			.setProperty("ticks","16")
			.setProperty("closest","true")
			.setProperty("dragaction","_model._method_for_Slidermu_dragaction()")
			.getObject();
		// Autoscaling is off on both axes, so the visible area follows only the xmin, xmax, ymin
		// and ymax values that the model supplies.
		DrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"DrawingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Frame")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumX","xmin")
			.setProperty("maximumX","xmax")
			.setProperty("minimumY","ymin")
			.setProperty("maximumY","ymax")
			.setProperty("square","true")
			.getObject();
		// The two wheels differ only in their x variable, xr versus xl. They share the height y1,
		// the size R2 and the angle cta, so any change to cta turns both by the same amount.
		circler = (InteractiveParticle) addElement(new ControlParticle(),"circler")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","xr")
			.setProperty("y","y1")
			.setProperty("sizex","R2")
			.setProperty("sizey","R2")
			.setProperty("enabled","false")
			.setProperty("style","WHEEL")
			.setProperty("angle","cta")
			.setProperty("secondaryColor","gray")
			.setProperty("color","lightGray")
			.setProperty("stroke","stroke")
			.getObject();
		circlel = (InteractiveParticle) addElement(new ControlParticle(),"circlel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","xl")
			.setProperty("y","y1")
			.setProperty("sizex","R2")
			.setProperty("sizey","R2")
			.setProperty("enabled","false")
			.setProperty("style","WHEEL")
			.setProperty("angle","cta")
			.setProperty("secondaryColor","gray")
			.setProperty("color","lightGray")
			.setProperty("stroke","stroke")
			.getObject();
		// The three gray rectangles take their sizes, and level2's y and levelr's x, from model
		// methods called through percent expressions on each update. Properties not set here are
		// left at the element's own defaults.
		level1 = (InteractiveParticle) addElement(new ControlParticle(),"level1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("sizex","%_model._method_for_level1_sizex()%")
			.setProperty("enabled","false")
			.setProperty("style","RECTANGLE")
			.setProperty("secondaryColor","gray")
			.setProperty("color","gray")
			.setProperty("stroke","stroke")
			.getObject();
		level2 = (InteractiveParticle) addElement(new ControlParticle(),"level2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("y","%_model._method_for_level2_y()%")
			.setProperty("sizex","%_model._method_for_level2_sizex()%")
			.setProperty("enabled","false")
			.setProperty("style","RECTANGLE")
			.setProperty("secondaryColor","gray")
			.setProperty("color","gray")
			.setProperty("stroke","stroke")
			.getObject();
		levelr = (InteractiveParticle) addElement(new ControlParticle(),"levelr")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","%_model._method_for_levelr_x()%")
			.setProperty("sizex","%_model._method_for_levelr_sizex()%")
			.setProperty("enabled","false")
			.setProperty("style","RECTANGLE")
			.setProperty("elementposition","WEST")
			.setProperty("stroke","stroke")
			.getObject();
		// Draws one green rectangle of side size for each index below n, placed at (x[i], y[i])
		// and anchored by its south side.
		ParticleSet = (ElementSet) addElement(new ControlParticleSet(),"ParticleSet")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("elementnumber","n")
			.setProperty("x","x")
			.setProperty("y","y")
			.setProperty("sizex","size")
			.setProperty("sizey","size")
			.setProperty("enabled","false")
			.setProperty("style","RECTANGLE")
			.setProperty("elementposition","SOUTH")
			.setProperty("secondaryColor","darkGray")
			.setProperty("color","green")
			.getObject();
		// Two sets of horizontal arrows, both with sizey 0, starting at x[i] at heights supplied
		// by model methods. ArrowSetFP takes its lengths from f, and ArrowSetFB from f2.
		ArrowSetFP = (ElementSet) addElement(new ControlArrowSet(),"ArrowSetFP")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("elementnumber","n")
			.setProperty("x","x")
			.setProperty("y","%_model._method_for_ArrowSetFP_y()%")
			.setProperty("sizex","f")
			.setProperty("sizey","0")
			.setProperty("enabled","false")
			.setProperty("color","blue")
			.setProperty("secondaryColor","blue")
			.getObject();
		ArrowSetFB = (ElementSet) addElement(new ControlArrowSet(),"ArrowSetFB")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("elementnumber","n")
			.setProperty("x","x")
			.setProperty("y","%_model._method_for_ArrowSetFB_y()%")
			.setProperty("sizex","f2")
			.setProperty("sizey","0")
			.setProperty("enabled","false")
			.setProperty("color","blue")
			.setProperty("secondaryColor","blue")
			.getObject();
		// Velocity arrows start at (x[i], yc[i]) with components (vx[i], vy[i]), the same anchor
		// points that TextSet uses.
		ArrowSetV = (ElementSet) addElement(new ControlArrowSet(),"ArrowSetV")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("elementnumber","n")
			.setProperty("x","x")
			.setProperty("y","yc")
			.setProperty("sizex","vx")
			.setProperty("sizey","vy")
			.setProperty("enabled","false")
			.setProperty("color","red")
			.setProperty("secondaryColor","red")
			.getObject();
		// Places label msg[i] at (x[i], yc[i]), anchored by its north side. Unlike the other
		// drawing elements, it is created enabled.
		TextSet = (ElementSet) addElement(new ControlTextSet(),"TextSet")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("elementnumber","n")
			.setProperty("x","x")
			.setProperty("y","yc")
			.setProperty("enabled","true")
			.setProperty("text",_simulation.translateString("View.TextSet.text","%msg%"))
			.setProperty("elementposition","NORTH")
			.getObject();
	}

	/**
	 * Reset the view
	 */
  @Override
	public void reset() {
		// Restores the fixed properties each element was created with. Bound properties such as
		// positions, sizes and angles are not set here, because they follow model values. The
		// frame is made visible again and its title is translated again.
		getElement("Frame")
			.setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
			.setProperty("visible","true");
		// Panel, reset and initialize are only looked up: they have no fixed property to restore,
		// and the two buttons take enabled from _isPaused.
		getElement("Panel");
		getElement("reset");
		getElement("initialize");
		// playpause is enabled again, whatever its state was before the reset.
		getElement("playpause")
			.setProperty("enabled","true");
		// Sliderw gets its range, format and ticks back. It has no fixed starting value; its
		// position comes from T.
		getElement("Sliderw")
			.setProperty("minimum","1.0")
			.setProperty("maximum","10.0")
			.setProperty("format",_simulation.translateString("View.Sliderw.format","T=0.0 s"))
			.setProperty("ticks","10")
			.setProperty("closest","true");
		// Unlike Sliderw, Slidermu also gets its fixed starting value back.
		getElement("Slidermu")
			.setProperty("value","0.9999499999999999")
			.setProperty("minimum","0.5")
			.setProperty("maximum","2.0")
			.setProperty("format",_simulation.translateString("View.Slidermu.format","mu=0.0"))
			.setProperty("ticks","16")
			.setProperty("closest","true");
		getElement("DrawingPanel")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("square","true");
		getElement("circler")
			.setProperty("enabled","false")
			.setProperty("style","WHEEL")
			.setProperty("secondaryColor","gray")
			.setProperty("color","lightGray");
		getElement("circlel")
			.setProperty("enabled","false")
			.setProperty("style","WHEEL")
			.setProperty("secondaryColor","gray")
			.setProperty("color","lightGray");
		getElement("level1")
			.setProperty("enabled","false")
			.setProperty("style","RECTANGLE")
			.setProperty("secondaryColor","gray")
			.setProperty("color","gray");
		getElement("level2")
			.setProperty("enabled","false")
			.setProperty("style","RECTANGLE")
			.setProperty("secondaryColor","gray")
			.setProperty("color","gray");
		getElement("levelr")
			.setProperty("enabled","false")
			.setProperty("style","RECTANGLE")
			.setProperty("elementposition","WEST");
		getElement("ParticleSet")
			.setProperty("enabled","false")
			.setProperty("style","RECTANGLE")
			.setProperty("elementposition","SOUTH")
			.setProperty("secondaryColor","darkGray")
			.setProperty("color","green");
		// Both force arrow sets are kept horizontal by restoring sizey 0.
		getElement("ArrowSetFP")
			.setProperty("sizey","0")
			.setProperty("enabled","false")
			.setProperty("color","blue")
			.setProperty("secondaryColor","blue");
		getElement("ArrowSetFB")
			.setProperty("sizey","0")
			.setProperty("enabled","false")
			.setProperty("color","blue")
			.setProperty("secondaryColor","blue");
		getElement("ArrowSetV")
			.setProperty("enabled","false")
			.setProperty("color","red")
			.setProperty("secondaryColor","red");
		// TextSet stays the only enabled drawing element.
		getElement("TextSet")
			.setProperty("enabled","true")
			.setProperty("elementposition","NORTH");
    // Every flag is set true, so variables blocked before the reset are pushed again on the next
    // propagateValues.
    __range_canBeChanged__= true; 
    __xmin_canBeChanged__= true; 
    __xmax_canBeChanged__= true; 
    __ymin_canBeChanged__= true; 
    __ymax_canBeChanged__= true; 
    __t_canBeChanged__= true; 
    __dt_canBeChanged__= true; 
    __stroke_canBeChanged__= true; 
    __pi_canBeChanged__= true; 
    __xl_canBeChanged__= true; 
    __xr_canBeChanged__= true; 
    __R_canBeChanged__= true; 
    __R2_canBeChanged__= true; 
    __size_canBeChanged__= true; 
    __size2_canBeChanged__= true; 
    __d_canBeChanged__= true; 
    __x1_canBeChanged__= true; 
    __y1_canBeChanged__= true; 
    __T_canBeChanged__= true; 
    __cta_canBeChanged__= true; 
    __omega_canBeChanged__= true; 
    __n_canBeChanged__= true; 
    __x_canBeChanged__= true; 
    __y_canBeChanged__= true; 
    __yc_canBeChanged__= true; 
    __vx_canBeChanged__= true; 
    __vy_canBeChanged__= true; 
    __state_canBeChanged__= true; 
    __ax_canBeChanged__= true; 
    __f_canBeChanged__= true; 
    __f2_canBeChanged__= true; 
    __msg_canBeChanged__= true; 
    __g_canBeChanged__= true; 
    __v0_canBeChanged__= true; 
    __m_canBeChanged__= true; 
    __mu_canBeChanged__= true; 
    __muk_canBeChanged__= true; 
    __ytop_canBeChanged__= true; 
    __id_canBeChanged__= true; 
    __delta_canBeChanged__= true; 
    __cnt_canBeChanged__= true; 
    __dist_canBeChanged__= true; 
    __l_play_canBeChanged__= true; 
    __l_pause_canBeChanged__= true; 
    __l_reset_canBeChanged__= true; 
    __l_init_canBeChanged__= true; 
    __label_canBeChanged__= true; 
    __l_step_canBeChanged__= true; 
    __msg1_canBeChanged__= true; 
    __msg2_canBeChanged__= true; 
    __msg3_canBeChanged__= true; 
		// The superclass reset runs last, after the element properties and the flags have been
		// restored.
		super.reset();
	}

}
