/*
 * Shared helper that keeps three separate instances, a shimmer attribute id array and several
 * preset component objects. It implements a handful of one-method interfaces: it looks up settings
 * from the app component, reports version 0, disposes a target, creates KeyPairGenerators and has
 * an empty reset. Its static helpers run a coroutine block and complete it, test whether a scope's
 * Job is active, read a JSON string array and classify UTF-8 bytes.
 */
package shimmer;

import app.tabs.UndefinedMarker;
import app.tabs.ConfigProvider;
import app.tabs.Defaults;

import com.Werwolf.wallpaper.Walls.and.Papers.R;

import jobs.Success;
import jobs.Job;
import jobs.Failure;
import jobs.Scope;

import coroutine.Coroutine;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import observer.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import components.Resettable;
import components.Scheduler;
import components.Disposable;
import components.KeyProvider;
import components.Factory;
import components.Handler2;

import context.Context2;

import intrinsics.CoroutineSingletons;

import config.AppConfig;

import app.function.Combiner;

import app.util.collection.DebugProbes;

public class ShimmerHelper implements ConfigProvider, Observer, KeyProvider, Resettable {
    public static final ShimmerHelper INSTANCE_A;
    public static final ShimmerHelper INSTANCE_B;
    public static final int[] shimmerAttrs;
    public static final Factory FACTORY;
    public static final ShimmerHelper INSTANCE_C;
    public static final Handler2 HANDLER;
    public static final Scheduler SCHEDULER;

    static {
        INSTANCE_A = new ShimmerHelper();
        INSTANCE_B = new ShimmerHelper();
        // Entry order fixes each attribute's index in this array.
        shimmerAttrs = new int[]{R.attr.shimmer_auto_start, R.attr.shimmer_base_alpha, R.attr.shimmer_base_color,
                R.attr.shimmer_clip_to_children, R.attr.shimmer_colored, R.attr.shimmer_direction, R.attr.shimmer_dropoff,
                R.attr.shimmer_duration, R.attr.shimmer_fixed_height, R.attr.shimmer_fixed_width,
                R.attr.shimmer_height_ratio, R.attr.shimmer_highlight_alpha, R.attr.shimmer_highlight_color,
                R.attr.shimmer_intensity, R.attr.shimmer_repeat_count, R.attr.shimmer_repeat_delay,
                R.attr.shimmer_repeat_mode, R.attr.shimmer_shape, R.attr.shimmer_tilt, R.attr.shimmer_width_ratio};
        FACTORY = new Factory(0);
        INSTANCE_C = new ShimmerHelper();
        HANDLER = new Handler2(1);
        SCHEDULER = new Scheduler(1);
    }

    public ShimmerHelper() {
        super();
    }

    // Runs the block directly and completes the coroutine with its outcome.
    public static final Object runSuspended(Coroutine coroutine, Coroutine receiver, Combiner block) {
        // A throwable from the block becomes a Failure outcome instead of escaping, so the
        // coroutine is still completed with it.
        try {
            Object outcome;
            try {
                DebugProbes.check(block);
                outcome = block.combine(receiver, coroutine);
            }
            catch(Throwable e) {
                outcome = new Failure(e);
            }

            // The result starts as the suspended marker, so it is returned both when the block
            // suspends and when complete reports UndefinedMarker.VALUE.
            Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
            if(outcome != result) {
                // The state complete returns is turned into the result. A Failure rethrows its
                // cause, a Success is unwrapped to its value, and any other state is returned as
                // is.
                Object state = coroutine.complete(outcome);
                if(state != UndefinedMarker.VALUE) {
                    if(state instanceof Failure) {
                        throw ((Failure) state).cause;
                    }

                    Success success = state instanceof Success ? (Success) state : null;
                    result = success != null ? success.value : state;
                }
            }

            return result;
        }
        catch(Throwable thrown) {
            // Every throwable, checked ones included, leaves through sneakyThrow without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object getSettings() {
        List defaults = Defaults.VALUES;
        return AppConfig.INSTANCE.get_AppComponent().get_Settings();
    }

    /**
     * A context with no Job counts as enabled; otherwise the Job's isActive decides.
     */
    public static final boolean isEnabled(Scope scope) {
        Context2 context = scope.getContext();
        int code = Job.CODE;
        Job job = context.get(Job.Key.INSTANCE);
        if(job == null) {
            return true;
        }

        return job.isActive();
    }

    public static final List getStringList(String key, JSONObject json) throws JSONException {
        // optJSONArray gives null for a missing key or a non-array value, and this method then
        // returns null rather than an empty list.
        JSONArray array = json.optJSONArray(key);
        if(array == null) {
            return null;
        }

        ArrayList list = new ArrayList(array.length());
        int i;
        for(i = 0; i < array.length(); ++i) {
            list.add(array.getString(i));
        }

        // The list is sized to the array up front and handed back read-only.
        return Collections.unmodifiableList(((List) list));
    }

    public static boolean isNotContinuationByte(byte value) {
        // Java bytes are signed, so UTF-8 continuation bytes 0x80 to 0xBF fall in -128 to -65. For
        // example 0xBF is -65 and gives false, while 0xC3 is -61 and gives true, as does any ASCII
        // byte.
        return value > -65;
    }

    @Override
    public int getVersion() {
        return 0;
    }

    /**
     * A target that is not a Disposable makes the cast throw ClassCastException.
     */
    @Override
    public void dispose(Object target) {
        ((Disposable) target).dispose();
    }

    @Override
    public Object create(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider lets the JCA pick the first provider that supports the algorithm.
        if(provider == null) {
            return KeyPairGenerator.getInstance(algorithm);
        }

        return KeyPairGenerator.getInstance(algorithm, provider);
    }

    @Override
    public void reset() {
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked throwable passes the compiler. The
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
