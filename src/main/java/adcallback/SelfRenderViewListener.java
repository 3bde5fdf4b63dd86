/*
 * SelfRenderView calls these from its own click and detach listeners, passing no arguments.
 */
package adcallback;

/**
 * What a SelfRenderView tells its ad: a click on one of the interaction views, and the ad view
 * leaving the window.
 */
public interface SelfRenderViewListener {
    void onClick();

    void onDetach();
}
