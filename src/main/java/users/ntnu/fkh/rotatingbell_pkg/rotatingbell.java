package users.ntnu.fkh.rotatingbell_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Set;

import javax.swing.JOptionPane;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.GeneralStateEvent;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.EulerRichardson;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * Model of n objects dropped one by one onto a belt near a rotating wheel. The belt drags them by
 * friction, and they are recycled to the start once they pass the right edge.
 */
public class rotatingbell extends AbstractModel {

	public rotatingbellSimulation _simulation = null;
	public rotatingbellView _view = null;
	public rotatingbell _model = this;

	protected Hashtable<String, __PrivateODE> _privateOdesList = new Hashtable<String, __PrivateODE>();

	/**
	 * Returns null when no ODE is registered under odeName; the lookup failure is caught here.
	 */
	public ODEInterpolatorEventSolver _getEventSolver(String odeName) {
		try {
			return _privateOdesList.get(odeName).__getEventSolver();
		} catch (Exception exc) {
			return null;
		}
	}

	/**
	 * An unknown odeName only prints a message; the current solver is kept.
	 */
	public void _setSolverClass(String odeName, Class<?> solverClass) {
		try {
			_privateOdesList.get(odeName).__setSolverClass(solverClass);
		} catch (Exception exc) {
			System.err.println("There is no ODE with this name " + odeName);
		}
	}

	/**
	 * Returns the number of simulation steps to be performed before the view is
	 * refreshed.
	 * 
	 * @return int
	 */
	public int _getStepsPerDisplay() {
		return 1;
	}

	/**
	 * Returns the path of the model definition file.
	 * 
	 * @return String
	 */
	public static String _getEjsModel() {
		return "users/ntnu/fkh/rotatingbell.xml";
	}

	/**
	 * Returns the default model directory for this model.
	 * 
	 * @return String
	 */
	public static String _getModelDirectory() {
		return "users/ntnu/fkh/";
	}

	/**
	 * Returns a set with all resources needed for this model to run.
	 * 
	 * @return Set<String>
	 */
	public static Set<String> _getEjsResources() {
		Set<String> _ejsResources = new HashSet<String>();
		return _ejsResources;
	}

	/**
	 * Sets the look and feel and window decoration if given in the arguments
	 * (-_lookAndFeel, -_decorateWindows, -_doNotDecorateWindows), sets the path to
	 * the library and starts the simulation.
	 * 
	 * @param args String[]
	 */
	static public void main(String[] args) {
		// Default values
		String _lookAndFeel = null;
		boolean _decorationPolicy = true;
		if (args != null) {
			for (int i = 0; i < args.length; i++) { // search for the look and feel
				if (args[i].equals("-_lookAndFeel")) {
					// The value is the argument after the flag, and the loop skips over it.
					_lookAndFeel = args[++i];
				} else if (args[i].equals("-_decorateWindows")) {
					_decorationPolicy = true;
				} else if (args[i].equals("-_doNotDecorateWindows")) {
					_decorationPolicy = false;
				}
			}
		}
		if (_lookAndFeel != null) {
			OSPRuntime.setLookAndFeel(_decorationPolicy, _lookAndFeel);
		}
		ResourceLoader.addSearchPath(_getModelDirectory());
		boolean _pathToLibrarySet = false;
		try {
			if (System.getProperty("osp_ejs") != null) {
				Simulation.setPathToLibrary("E:/EJS_4.2/bin/config/");
				_pathToLibrarySet = true;
			}
		} catch (Exception exc) {
		}
		try {
			// A missing or non-numeric "screen" property leaves the default screen unchanged.
			EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
		} catch (Exception exc) {
		}
		if (!_pathToLibrarySet)
			Simulation.setPathToLibrary("E:/EJS_4.2/bin/config/");
		new rotatingbell(args);
	} // end of main method

	/**
	 * Creates the model without arguments and without GUI.
	 */
	public rotatingbell() {
		this(null, null, null, null, null, false);
	} // end of empty constructor

	/**
	 * Generic constructor for an Easy Java Simulation.
	 */
	public rotatingbell(String[] args) {
		this(null, null, null, null, args, true);
	}

	/**
	 * Full constructor called by the other constructors and the EJS LauncherApplet
	 * 
	 * @param simName       String The name of the simulation
	 * @param aFrame        Frame The parent frame
	 * @param aCodeBase     URL The URL of this simulation
	 * @param launcher      LauncherApplet
	 * @param args          String[]
	 * @param startsWithGUI boolean
	 */
	public rotatingbell(String simName, Frame aFrame, URL aCodeBase, LauncherApplet launcher, String[] args,
			boolean startsWithGUI) {
		__theArguments = args;
		__theApplet = launcher;
		NumberFormat fmt = NumberFormat.getInstance();
		if (fmt instanceof DecimalFormat) {
			// The formats made later, such as the sliders', take the default locale's symbols.
			if (((DecimalFormat) fmt).getDecimalFormatSymbols().getDecimalSeparator() != '.')
				Locale.setDefault(Locale.Category.FORMAT, Locale.ROOT);
		}
		_simulation = new rotatingbellSimulation(this, simName, aFrame, aCodeBase, startsWithGUI);
		_view = (rotatingbellView) _simulation.getView();
		_simulation.processArguments(args);
	} // end of constructor

	/**
	 * Gets the view
	 * 
	 * @return View
	 */
	@Override
	public View getView() {
		return _view;
	}

	/**
	 * Gets the simulation
	 * 
	 * @return Simulation
	 */
	@Override
	public Simulation getSimulation() {
		return _simulation;
	}

	/**
	 * Resets the ODE solvers and the initial conditions of external applications.
	 */
	@Override
	public void _resetSolvers() {
		_ODEi_evolution1.__resetSolver();
		_external.resetIC();
	}

	/**
	 * Sets whether a control page is enabled
	 * 
	 * @param pageTitle String
	 * @param isEnabled boolean
	 */
	public void _setPageEnabled(String pageTitle, boolean isEnabled) {
		boolean _pageFound = false;
		if ("初始值".equals(pageTitle)) {
			_pageFound = true;
			_isEnabled_initialization1 = isEnabled;
		}
		if ("ODE".equals(pageTitle)) {
			_pageFound = true;
			_isEnabled_evolution1 = isEnabled;
			// Re-enabling the evolution page also forces the solver to reinitialize from the
			// current variables.
			_resetSolvers();
		}
		if ("事件".equals(pageTitle)) {
			_pageFound = true;
			_isEnabled_evolution1_Event1 = isEnabled;
			// The solver is rebuilt because the event is attached only in __initializeSolver, and
			// only when its flag is set.
			_ODEi_evolution1.__initializeSolver();
		}
		if ("關係式".equals(pageTitle)) {
			_pageFound = true;
			_isEnabled_constraints1 = isEnabled;
		}
		if (!_pageFound)
			System.out.println("_setPageEnabled() warning. Page not found: " + pageTitle);
	}

	private ExternalAppsHandler _external = new ExternalAppsHandler( // Handler to access external applications
			this);

	/**
	 * Returns the initialization command for external applications; this model
	 * uses none.
	 * 
	 * @param index String
	 * @return String
	 */
	public String _externalInitCommand(String index) {
		return null;
	}

	/**
	 * Sets values in external applications; this model sets none.
	 * 
	 * @param write       boolean
	 * @param application ExternalApp
	 */
	public void _externalSetValues(boolean write, ExternalApp application) {
	}

	/**
	 * Gets values from external applications; this model gets none.
	 * 
	 * @param read        boolean
	 * @param application ExternalApp
	 */
	public void _externalGetValues(boolean read, ExternalApp application) {
	}

	/**
	 * Field initializers depend on earlier fields, so their order matters: xmin/xmax -200/200,
	 * ymin/ymax -100/100.
	 */
	public double range = 200.0;
	public double xmin = -range;
	public double xmax = range;
	public double ymin = -range / 2;
	public double ymax = range / 2;
	public double t = 0; // Current time
	public double dt = 0.05; // Time step
	public double stroke = 10;
	/**
	 * Holds half of Math.PI, about 1.571, despite its name.
	 */
	public double pi = Math.PI / 2.0;
	public double xl = xmin * 0.8;
	public double xr = xmax * 0.8;
	/**
	 * R = 200/6, about 33.33; size = 50, size2 = 25, d = 1.25.
	 */
	public double R = xmax / 6.0;
	public double R2 = R * 2.0;
	public double size = R * 1.5;
	public double size2 = size / 2.0;
	public double d = size / 40.0;
	/**
	 * Start position of every object: x1 = -160 + 33.33, about -126.67.
	 */
	public double x1 = xl + R;
	public double y1 = -R;
	public double T = 3;
	public double cta = 0.0;
	/**
	 * With T = 3, omega = PI/3, about 1.047; v0 = R*omega, about 34.9.
	 */
	public double omega = 2 * pi / T;
	public int n = 8;
	public double[] x;
	public double[] y;
	public double[] yc;
	public double[] vx;
	public double[] vy;
	public int[] state;
	public double[] ax;
	public double[] f;
	public double[] f2;
	public String[] msg;
	public double g = 10;
	public double v0 = R * omega;
	public double m = 1;
	public double mu = 0.9;
	public double muk = 0.9;
	public double ytop = 0;
	public int id = 0;
	/**
	 * Belt height: 50/12, about 4.167. Objects at or below it count as on the belt.
	 */
	public double delta = size / 12.0;
	public int cnt = 0;
	public double dist = size / 12.0;
	public String l_play = "play";
	public String l_pause = "pause";
	public String l_reset = "reset";
	public String l_init = "initialize";
	public String label = l_pause;
	public String l_step = "step";
	public String msg1 = "No Friction";
	public String msg2 = "Static Friction";
	public String msg3 = "Sliding Friction";
	// Locale control method
	public void zh_tw() {
		l_play = "播放";
		l_init = "初始化";
		l_reset = "重設";
		l_pause = "暫停";
		l_step = "前進一格";
		// label must always be assigned from l_play or l_pause, because playpause compares
		// references.
		label = l_play;
		msg1 = "無摩擦";
		msg2 = "靜摩擦";
		msg3 = "動摩擦";
	}
	/**
	 * language must be non-null. The model is re-initialized so the new labels take effect.
	 */
	public void locale(String language) {
		if (language.equals("zh_tw"))
			zh_tw();
		_initialize();
	}

	public void playpause() {
		// Reference comparison; it works only while label is one of the two label fields.
		if (label == l_play) {
			label = l_pause;
			_play();
		} else {
			label = l_play;
			_pause();
		}
	}

	/**
	 * Horizontal acceleration of object i. It is zero in the air and at or above belt speed v0.
	 * When at rest it is g*mu (static), and while slower than v0 it is g*muk (sliding). With g =
	 * 10 and mu = 0.9, that is 9.
	 */
	public double getax(int i) {
		if (y[i] > delta) {
			return 0.0;
		} else {
			if (vx[i] == 0) {
				return g * mu;
			} else if (vx[i] < v0) {
				return g * muk;
			} else {
				return 0.0;
			}
		}
	}

	/**
	 * Vertical acceleration of object i. An object stays held until its predecessor is dist past
	 * x1. Object 0 waits for object n-1 unless cnt is 0.
	 */
	public double getay(int i) {
		if (i == 0) {
			if (cnt == 0) {
				return -g;
			} else {
				if (x[n - 1] < x1 + dist) {
					return 0.0;
				}
			}
		} else {
			if (x[i - 1] < x1 + dist) {
				return 0.0;
			}
		}
		// On the belt vertical motion stops; otherwise free fall at -g.
		if (y[i] <= delta) {
			return 0.0;
		} else {
			return -g;
		}
	}

	static {
		ToolForData.setTool(new ToolForDataFull());
	}

	/**
	 * The _method_for_{element}_{property} methods return the value of a property
	 * of a view element or perform its action.
	 */
	public void _method_for_reset_action() {
		_reset();
	}

	public void _method_for_initialize_action() {
		_initialize();
	}

	public void _method_for_playpause_action() {
		playpause();
	}

	public void _method_for_Sliderw_dragaction() {
		// T changed, so angular speed and belt speed are recomputed together.
		omega = pi * 2.0 / T;
		v0 = R * omega;
	}

	public void _method_for_Slidermu_dragaction() {
		// Keeps sliding friction 0.1 below static, e.g. mu 0.9 gives muk 0.8.
		muk = mu - 0.1;
	}

	public double _method_for_level1_sizex() { // level1.sizex
		return xr - xl;
	}

	public double _method_for_level2_y() { // level2.y
		return -R2;
	}

	public double _method_for_level2_sizex() { // level2.sizex
		return xr - xl;
	}

	public double _method_for_levelr_x() { // levelr.x
		// 160 + 33.33/1.5, about 182.2.
		return xr + R / 1.5;
	}

	public double _method_for_levelr_sizex() { // levelr.sizex
		return xmax - xr;
	}

	/**
	 * Arrows sit d above and below the belt height delta.
	 */
	public double _method_for_ArrowSetFP_y() { // ArrowSetFP.y
		return d + delta;
	}

	public double _method_for_ArrowSetFB_y() { // ArrowSetFB.y
		return -d + delta;
	}

	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_evolution1_Event1 = true;
	private boolean _isEnabled_constraints1 = true;
	/**
	 * Resets the simulation.
	 */
	public void reset() {
		// _isEnabled vars set to default values
		_isEnabled_initialization1 = true;
		_isEnabled_evolution1 = true;
		_isEnabled_evolution1_Event1 = true;
		_isEnabled_constraints1 = true;
		range = 200.0;
		xmin = -range;
		xmax = range;
		ymin = -range / 2;
		ymax = range / 2;
		t = 0; // Current time
		dt = 0.05; // Time step
		stroke = 10;
		pi = java.lang.Math.PI / 2.0;
		xl = xmin * 0.8;
		xr = xmax * 0.8;
		R = xmax / 6.0;
		R2 = R * 2.0;
		size = R * 1.5;
		size2 = size / 2.0;
		d = size / 40.0;
		x1 = xl + R;
		y1 = -R;
		T = 3;
		cta = 0.0;
		omega = 2 * pi / T;
		n = 8;
		// Arrays are sized by n; any change to n must happen before these allocations.
		x = new double[n];
		for (int _i = 0; _i < n; _i++) {
			x[_i] = 0.0;
		}
		y = new double[n];
		for (int _i = 0; _i < n; _i++) {
			y[_i] = 0.0;
		}
		yc = new double[n];
		for (int _i = 0; _i < n; _i++) {
			yc[_i] = 0.0;
		}
		vx = new double[n];
		for (int _i = 0; _i < n; _i++) {
			vx[_i] = 0.0;
		}
		vy = new double[n];
		for (int _i = 0; _i < n; _i++) {
			vy[_i] = 0.0;
		}
		state = new int[n];
		for (int _i = 0; _i < n; _i++) {
			state[_i] = 0;
		}
		ax = new double[n];
		for (int _i = 0; _i < n; _i++) {
			ax[_i] = 0.0;
		}
		f = new double[n];
		for (int _i = 0; _i < n; _i++) {
			f[_i] = 0.0;
		}
		f2 = new double[n];
		for (int _i = 0; _i < n; _i++) {
			f2[_i] = 0.0;
		}
		msg = new String[n];
		for (int _i = 0; _i < n; _i++) {
			msg[_i] = "";
		}
		g = 10;
		v0 = R * omega;
		m = 1;
		mu = 0.9;
		muk = 0.9;
		ytop = 0;
		id = 0;
		delta = size / 12.0;
		cnt = 0;
		dist = size / 12.0;
		l_play = "play";
		l_pause = "pause";
		l_reset = "reset";
		l_init = "initialize";
		label = l_pause;
		l_step = "step";
		msg1 = "No Friction";
		msg2 = "Static Friction";
		msg3 = "Sliding Friction";
		// Must come after the arrays exist, since the ODE constructor reads their lengths.
		_ODEi_evolution1 = new _ODE_evolution1();
	}

	/**
	 * Initializes the simulation.
	 */
	public void initialize() {
		if (_isEnabled_initialization1)
			_initialization1();
		// Solvers are reset even when the initialization page is disabled.
		_resetSolvers();
	}

	/**
	 * Advances the simulation by one step.
	 */
	public void step() {
		if (_isEnabled_evolution1)
			_ODEi_evolution1.__stepODE();
	}

	/**
	 * Updates the simulation.
	 */
	public void update() {
		if (_isEnabled_constraints1)
			_constraints1();
	}

	/**
	 * Frees the memory resources owned by this model.
	 */
	public void _freeMemory() {
		// After this, step() and reset-dependent calls need reset() to reallocate the arrays and
		// ODE.
		x = null;
		y = null;
		yc = null;
		vx = null;
		vy = null;
		state = null;
		ax = null;
		f = null;
		f2 = null;
		msg = null;
		_ODEi_evolution1 = null;
		System.gc();
	}

	// -------------------------------------
	// ODE metadata for evolution1
	// -------------------------------------
	private _ODE_evolution1 _ODEi_evolution1;
	// -------------------------------------
	// ODE interface for evolution1
	// -------------------------------------
	private interface __PrivateODE extends ODE {
		public ODEInterpolatorEventSolver __getEventSolver();

		public void __setSolverClass(Class<?> solverClass);
	}

	// -------------------------------------
	// ODE implementation for evolution1
	// -------------------------------------
	private class _ODE_evolution1 implements __PrivateODE {
		// Solvers
		private ODESolverInterpolator __solver = null;
		private ODEInterpolatorEventSolver __eventSolver = null;
		private Class<?> __solverClass = null;
		// State vector
		private double[] __state = null;
		private boolean __ignoreErrors = false;
		private boolean __mustReinitialize = true;
		// ODE inputs
		private double[] _x;
		private double[] _vx;
		private double[] _y;
		private double[] _vy;

		_ODE_evolution1() {
			this.__solverClass = EulerRichardson.class;
			__initializeSolver();
			// Registered under "ODE", the name that _getEventSolver and _setSolverClass look up.
			_privateOdesList.put("ODE", this);
		}

		public ODEInterpolatorEventSolver __getEventSolver() {
			return this.__eventSolver;
		}

		public void __setSolverClass(Class<?> solverClass) {
			this.__solverClass = solverClass;
			__initializeSolver();
		}

		/**
		 * The solver class needs a public constructor taking an ODE; reflection errors are only
		 * printed.
		 */
		private void __initializeSolver() {
			__state = new double[2 + x.length + vx.length + y.length + vy.length];
			_x = new double[x.length];
			_vx = new double[vx.length];
			_y = new double[y.length];
			_vy = new double[vy.length];
			__pushState();
			try {
				@SuppressWarnings("unchecked")
				Constructor<ODESolverInterpolator> cons = ((Constructor<ODESolverInterpolator>) this.__solverClass
						.getDeclaredConstructor(new Class<?>[] { ODE.class }));
				__solver = cons.newInstance(new Object[] { this });
			} catch (Exception exc) {
				exc.printStackTrace();
			}
			__eventSolver = new ODEInterpolatorEventSolver(__solver);
			// dt here is only the initial step; __stepODE resets it before every step.
			__eventSolver.initialize(dt);
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps(10000);
			// The event is attached only if enabled at build time, so toggling it requires a
			// rebuild.
			if (_isEnabled_evolution1_Event1)
				__eventSolver.addEvent(new _ODE_evolution1_Event1());
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__mustReinitialize = true;
		}

		/**
		 * Copies model variables into __state. Any value differing from the stored copy forces the
		 * solver to reinitialize, so it drops cached steps.
		 */
		private void __pushState() {
			// Save a copy of current input values
			int index = 0;
			if (__state[index] != cta)
				__mustReinitialize = true;
			__state[index++] = cta;
			// for i'th input array x
			if (!__mustReinitialize)
				for (int i = 0, j = index; i < x.length; i++, j++)
					if (__state[j] != x[i]) {
						__mustReinitialize = true;
						break;
					}
			System.arraycopy(x, 0, __state, index, x.length);
			index += x.length;
			// for i'th input array vx
			if (!__mustReinitialize)
				for (int i = 0, j = index; i < vx.length; i++, j++)
					if (__state[j] != vx[i]) {
						__mustReinitialize = true;
						break;
					}
			System.arraycopy(vx, 0, __state, index, vx.length);
			index += vx.length;
			// for i'th input array y
			if (!__mustReinitialize)
				for (int i = 0, j = index; i < y.length; i++, j++)
					if (__state[j] != y[i]) {
						__mustReinitialize = true;
						break;
					}
			System.arraycopy(y, 0, __state, index, y.length);
			index += y.length;
			// for i'th input array vy
			if (!__mustReinitialize)
				for (int i = 0, j = index; i < vy.length; i++, j++)
					if (__state[j] != vy[i]) {
						__mustReinitialize = true;
						break;
					}
			System.arraycopy(vy, 0, __state, index, vy.length);
			index += vy.length;
			if (__state[index] != t)
				__mustReinitialize = true;
			__state[index++] = t;
		}

		/**
		 * Detects resized arrays by length only; changed contents are caught by __pushState.
		 */
		private boolean __arraysChanged() {
			// for i'th state array x
			if (x.length != _x.length)
				return true;
			// for i'th state array vx
			if (vx.length != _vx.length)
				return true;
			// for i'th state array y
			if (y.length != _y.length)
				return true;
			// for i'th state array vy
			if (vy.length != _vy.length)
				return true;
			return false;
		}

		public void __resetSolver() {
			this.__mustReinitialize = true;
		}

		private class _ODE_evolution1_Event1 implements GeneralStateEvent { // GeneralStateEvent
			/**
			 * Reads into the scratch arrays so that trial states from root finding never overwrite
			 * model fields. It returns how far the first object is below delta (negative), or 1.0
			 * if none is.
			 */
			public double evaluate(double[] __newState) {
				int index = 0;
				double cta = __newState[index++];
				System.arraycopy(__newState, index, _x, 0, _x.length);
				index += _x.length;
				System.arraycopy(__newState, index, _vx, 0, _vx.length);
				index += _vx.length;
				System.arraycopy(__newState, index, _y, 0, _y.length);
				index += _y.length;
				System.arraycopy(__newState, index, _vy, 0, _vy.length);
				index += _vy.length;
				double t = __newState[index++];
				for (int i = 0; i < n; i++) {
					// First element that has dropped below delta
					if (_y[i] - delta < 0) {
						// Remembered for userDefinedAction, which lands this object.
						id = i;
						return _y[i] - delta;
					}
				}
				return 1.0;
			}

			/**
			 * Syncs __state into the fields, runs the action, then writes the fields back so the
			 * solver continues from the adjusted state.
			 */
			public boolean action() {
				// Copy current state values back into variables
				int index = 0;
				cta = __state[index++];
				System.arraycopy(__state, index, x, 0, x.length);
				index += x.length;
				System.arraycopy(__state, index, vx, 0, vx.length);
				index += vx.length;
				System.arraycopy(__state, index, y, 0, y.length);
				index += y.length;
				System.arraycopy(__state, index, vy, 0, vy.length);
				index += vy.length;
				t = __state[index++];
				// run the user code
				boolean _reinit = userDefinedAction();
				// Updates current state to account for action taken
				index = 0;
				__state[index++] = cta;
				System.arraycopy(x, 0, __state, index, x.length);
				index += x.length;
				System.arraycopy(vx, 0, __state, index, vx.length);
				index += vx.length;
				System.arraycopy(y, 0, __state, index, y.length);
				index += y.length;
				System.arraycopy(vy, 0, __state, index, vy.length);
				index += vy.length;
				__state[index++] = t;
				return _reinit;
			}

			/**
			 * Lands object id on the belt. cnt counts landed objects and is decremented when one
			 * is recycled. Returning true makes the solver reinitialize after the jump.
			 */
			private boolean userDefinedAction() {
				vy[id] = 0;
				y[id] = delta;
				cnt++;
				return true;
			}

			@Override
			public String toString() {
				return "事件";
			}

			public int getTypeOfEvent() {
				return 2;
			}

			public int getRootFindingMethod() {
				return 0;
			}

			public int getMaxIterations() {
				return 100;
			}

			public double getTolerance() {
				return 1E-3;
			}
		}

		/**
		 * Order matters: resize check, step sizes, push state, optional reinitialize, step, then
		 * copy back.
		 */
		void __stepODE() {
			if (__arraysChanged()) {
				__initializeSolver();
			}
			__eventSolver.setStepSize(dt);
			__eventSolver.setInternalStepSize(dt);
			__eventSolver.setMaximumInternalSteps(10000);
			__pushState();
			if (__mustReinitialize) {
				__eventSolver.reinitialize();
				__mustReinitialize = false;
			}
			double tstep = __eventSolver.step();
			int index = 0;
			cta = __state[index++];
			System.arraycopy(__state, index, x, 0, x.length);
			index += x.length;
			System.arraycopy(__state, index, vx, 0, vx.length);
			index += vx.length;
			System.arraycopy(__state, index, y, 0, y.length);
			index += y.length;
			System.arraycopy(__state, index, vy, 0, vy.length);
			index += vy.length;
			t = __state[index++];
			// A NaN step size signals solver failure.
			if (Double.isNaN(tstep))
				__errorAction();
		}

		private void __errorAction() {
			if (__ignoreErrors)
				return;
			System.err.println(__eventSolver.getErrorMessage());
			Component renderer = _view.getComponent(_simulation.getMainWindow());
			int selection = JOptionPane.showConfirmDialog(renderer, _simulation.getEjsString("ODEError.Continue"),
					_simulation.getEjsString("Error"), JOptionPane.YES_NO_CANCEL_OPTION);
			// YES suppresses further dialogs for this ODE instance, CANCEL pauses, and NO
			// continues and asks again on the next failure.
			if (selection == JOptionPane.YES_OPTION)
				__ignoreErrors = true;
			else if (selection == JOptionPane.CANCEL_OPTION)
				_pause();
		}

		// ODE interface
		public double[] getState() {
			return __state;
		}

		/**
		 * Rates follow the layout: cta' = -omega, x' = vx, vx' = ax, y' = vy, vy' = ay, t' = 1.
		 */
		public void getRate(double[] __state, double[] __rate) {
			__rate[__rate.length - 1] = 0.0;
			int index = -1;
			double cta = __state[++index];
			System.arraycopy(__state, ++index, _x, 0, _x.length);
			index += _x.length - 1;
			System.arraycopy(__state, ++index, _vx, 0, _vx.length);
			index += _vx.length - 1;
			System.arraycopy(__state, ++index, _y, 0, _y.length);
			index += _y.length - 1;
			System.arraycopy(__state, ++index, _vy, 0, _vy.length);
			index += _vy.length - 1;
			double t = __state[++index];
			index = 0;
			__rate[index++] = -omega;
			for (int i = 0, imax = _x.length; i < imax; i++) {
				__rate[index++] = _vx[i];
			}
			for (int i = 0, imax = _vx.length; i < imax; i++) {
				// Also stores ax[i] so _constraints1 can derive forces and friction messages.
				__rate[index++] = ax[i] = getax(i);
			}
			for (int i = 0, imax = _y.length; i < imax; i++) {
				__rate[index++] = _vy[i];
			}
			for (int i = 0, imax = _vy.length; i < imax; i++) {
				__rate[index++] = getay(i);
			}
			__rate[index++] = 1.0;
		} // end of ODE evaluate
	} // end of ODE class

	/**
	 * Initializes the initialization1 model.
	 */
	public void _initialization1() {
		for (int i = 0; i < n; i++) {
			x[i] = x1;
			// Objects start above the view top: 100 + 25/2 = 112.5.
			y[i] = ymax + size2 / 2.0;
			vx[i] = 0;
			vy[i] = 0;
			ax[i] = 0.0;
		}
		t = 0.0;
		cnt = 0;
	} // end of initialization1

	// -------------------------------------
	// Page methods
	// -------------------------------------
	/**
	 * User definable method called by update().
	 */
	public void _constraints1() {
		for (int i = 0; i < n; i++) {
			// Past 200 + 25 = 225, the object returns to the start and leaves the belt count.
			if (x[i] > xmax + size2) {
				x[i] = x1;
				y[i] = ymax + size2 / 2.0;
				vx[i] = 0;
				vy[i] = 0;
				cnt--;
			}
			// Friction messages
			if (y[i] > delta) {
				msg[i] = msg1; // mid
			} else {
				if (vx[i] == 0) {
					msg[i] = msg2; // stat
				} else {
					if (ax[i] > 0) {
						msg[i] = msg3; // dyn
					} else {
						msg[i] = msg1; // mid
					}
				}
			}
			// f is the friction force on the object, f2 its reaction on the belt.
			f[i] = m * ax[i];
			f2[i] = -f[i];
			// yc is the object's center, a half size above y.
			yc[i] = y[i] + size2;
		}
	} // end of constraints1
}
