/*
 * Stand-in for pl.droidsonroids.gif.AnimationListener of android-gif-drawable (served as 1.2.3, but it
 * loads native code a JVM cannot load): told each time a GifDrawable finishes a loop.
 */
package pl.droidsonroids.gif;

public interface AnimationListener {

    void onAnimationCompleted(int loopNumber);
}
