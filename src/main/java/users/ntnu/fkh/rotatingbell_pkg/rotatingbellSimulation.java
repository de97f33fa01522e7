/*
 * Connects a rotatingbell model to its view and to the library's simulation loop. The constructor
 * registers itself and a new view on the model, captures the "Frame" window when run as an applet,
 * sets 20 frames per second and the model's steps per display, resets, turns on autoplay and adds
 * an intro page. setViewLocale reapplies the translated frame title, frame size and slider formats
 * before the library's own locale step.
 */
package users.ntnu.fkh.rotatingbell_pkg;

import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

class rotatingbellSimulation extends Simulation {

  public rotatingbellSimulation(rotatingbell model, String _windowName, Frame _frame, URL _codebase, boolean isApplet) {
    translatorUtil = new TranslatorUtilClass(this);
    videoUtil = new VideoUtilClass();
    try {
      // If reading the osp_ejs property throws, for example under a security manager, the
      // simulation treats itself as not running under EJS.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch(Exception exc) { setUnderEjs(false); }
    setCodebase(_codebase);
    setModel(model);

    // The model gets this simulation before its view is built.
    model._simulation = this;

    model._view = new rotatingbellView(this, _windowName, _frame);
    setView(model._view);

    if(model._isApplet()) model._getApplet().captureWindow(model, "Frame");

    setFPS(20);
    setStepsPerDisplay(model._getStepsPerDisplay());
    // Both branches reset and enable autoplay; only the order of the two calls differs.
    if(isApplet) {
      setAutoplay(true);
      reset();
    } else {
      reset();
      setAutoplay(true);
    }

    addDescriptionPage("Intro Page", "rotatingbell_Intro 1.html",558,349);  }

  public java.util.List<String> getWindowsList() { // Declared in the library.
    java.util.List<String> windowList = new java.util.ArrayList<String>();
    windowList.add("Frame");
    return windowList;
  }

  public String getMainWindow() { // Declared in the library.
    return "Frame";
  }


  protected void setViewLocale() {
    // Elements without translatable properties are only looked up
    getView().getElement("Frame").setProperty("title",translateString("View.Frame.title","Frame")).setProperty("size",translateString("View.Frame.size","\"612,342\""));
    getView().getElement("Panel");
    getView().getElement("reset");
    getView().getElement("initialize");
    getView().getElement("playpause");
    // The translated string is the slider's display pattern; the default shows one decimal place.
    getView().getElement("Sliderw").setProperty("format",translateString("View.Sliderw.format","T=0.0 s"));
    getView().getElement("Slidermu").setProperty("format",translateString("View.Slidermu.format","mu=0.0"));
    getView().getElement("DrawingPanel");
    getView().getElement("circler");
    getView().getElement("circlel");
    getView().getElement("level1");
    getView().getElement("level2");
    getView().getElement("levelr");
    getView().getElement("ParticleSet");
    getView().getElement("ArrowSetFP");
    getView().getElement("ArrowSetFB");
    getView().getElement("ArrowSetV");
    getView().getElement("TextSet");
    super.setViewLocale();
  }
}
