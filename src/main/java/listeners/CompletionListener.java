/*
 * Holds a kind and an owner object, both final and set once by the constructor. Neither the class
 * nor its interface declares any methods.
 */
package listeners;

import g.OnShowAdCompleteListener;

/**
 * The app's "ad show complete" listener; kind tells who made it and target is its owner.
 */
public final class CompletionListener implements OnShowAdCompleteListener {
    public final int kind;
    public final Object target;

    public CompletionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
