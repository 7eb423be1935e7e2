// Stand-in for the showcase GuideView library's dismiss listener (the library is not served).
package smartdevelop.ir.eram.showcaseviewlib.listener;

public interface GuideListener {
    /**
     * The library's onDismiss takes the target view; this one takes nothing.
     */
    void onDismiss();
}
