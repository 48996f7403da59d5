package androidx.lifecycle;

/**
 * Stand-in for androidx's lifecycle observer type.
 */
public interface o_2 {
}
