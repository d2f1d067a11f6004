/*
 * A two-argument function that merges a P1 and a P2 into one R.
 */
package app.function;

public interface Combiner<P1, P2, R> {
  R combine(P1 p1, P2 p2);
}
