// Stand-in for the Play services Task (not rebuilt): n isSuccessful, j getResult, i getException, p/d/q add listeners.
package f6;

import java.util.concurrent.Executor;

public abstract class i {
    public abstract boolean n();

    public abstract Object j();

    public abstract Exception i();

    public abstract i p(d_2 listener);

    public abstract i d(Executor executor, f_2 listener);

    public abstract i q(e_2 listener);
}
