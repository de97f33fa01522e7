package users.ntnu.fkh.rotatingbell_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class rotatingbellApplet extends LauncherApplet {

  static {
	  OSPRuntime.loadExportTool = false;
  }


  public void init() {
    super.init();
    // Registers the folder both under the applet's code base and as a relative path, so resources
    // can be found either way.
    ResourceLoader.addSearchPath(getCodeBase() + "users/ntnu/fkh/"); 
    ResourceLoader.addSearchPath("users/ntnu/fkh/"); 
    if(getParentFrame() != null && (getParentFrame() instanceof Frame)) { // the model is running inside a parent frame
      _model = new rotatingbell("Frame", getParentFrame(), getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    } else {
      // No parent frame: the applet creates the model with no frame,
      // and the model creates its own frame.
      _model = new rotatingbell(null, null, getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
	_simulation.initEmersion();
  }

	public void _reset() {
		((rotatingbell) _model)._reset();
	}

	public void _initialize() {
		((rotatingbell) _model)._initialize();
	}

  /**
   * Stopping the applet runs the model's exit handler.
   */
  public void stop() {
		((rotatingbell) _model)._onExit();
	}
}
