// Compile-only stand-in for an ad SDK internal split iterator (app.transcode.CallbackAdapter): yields nothing.
package p5;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class gs1 implements Iterator<Object> {
    public gs1(ks1 strategy, sk0 splitter, CharSequence text) {
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
