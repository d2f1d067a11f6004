/*
 * One object implements several unrelated callback interfaces and carries a kind and a source
 * fixed at construction. Only d switches on kind; transcode, h and zza_3 each cast source to a
 * fixed type (Resources, String and mc0), so an instance works only with the methods that match
 * the source it was built with, and other calls throw ClassCastException.
 */
package app.transcode;

import android.content.res.Resources;

import java.util.Iterator;

import com.bumptech.glide.load.Options;

import m4.r_2;

import n4.n2_2;
import n4.y1_2;

import com.bumptech.glide.load.engine.Resource;

import p4.d1_2;

import p5.aq0;
import p5.cn;
import p5.gs1;
import p5.h50;
import p5.hg2;
import p5.ig2;
import p5.ks1;
import p5.li1;
import p5.mc0;
import p5.mx1;
import p5.my;
import p5.q80;
import p5.sk0;
import p5.sy;
import p5.t80;
import p5.u80;
import p5.vk0;
import p5.wx;
import p5.yp0;
import p5.zq0;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

public final class CallbackAdapter implements ResourceTranscoder, t80, mx1, aq0, vk0, li1, ks1, zq0 {
    public final int kind;
    public final Object source;

    /**
     * Kinds without a dedicated constructor, such as 3 and 5, are built here; the source must then
     * be a cn or an n2_2 respectively to match the casts in d.
     */
    public CallbackAdapter(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    public CallbackAdapter(Resources source) {
        this.kind = 0;
        this.source = source;
    }

    public CallbackAdapter(my source) {
        this.kind = 1;
        this.source = source;
    }

    public CallbackAdapter(hg2 source) {
        this.kind = 7;
        this.source = source;
    }

    public CallbackAdapter() {
        this.kind = 2;
        this.source = "ActiveViewListener.callActiveViewJs";
    }

    @Override
    public final void d(Object obj) {
        // the kind chosen by the constructor decides how the source handles the value
        switch (kind) {
            case 1:
                wx engine = (wx) obj;
                d1_2.k("Getting a new session for JS Engine.");
                u80 holder = (my) this.source;
                sy session = engine.i();
                ((q80) holder.s).a(session);
                return;
            case 3:
                cn value = (cn) this.source;
                ((yp0) obj).H0(value);
                return;
            case 5:
                n2_2 data = (n2_2) this.source;
                ((h50) obj).q(data);
                return;
            // Every other kind, including 0, 2 and 7, only casts the value to ig2 and does nothing
            // more, so a value of another type throws ClassCastException.
            default:
                ig2 item = (ig2) obj;
                return;
        }
    }

    @Override
    public final y1_2 zza_3() {
        return ((mc0) this.source).p();
    }

    /**
     * f ignores its argument for every kind.
     */
    @Override
    public final void f(Object obj) {
    }

    @Override
    public final void h(Throwable throwable) {
        r_2 instance = r_2.z;
        instance.g.e((String) this.source, throwable);
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        Resources resources = (Resources) this.source;
        // A null input gives null rather than a wrapper; otherwise the bitmap resource is wrapped
        // so a BitmapDrawable is built from it with these Resources when the result is requested.
        return resource == null ? null : LazyBitmapDrawableResource.obtain(resources, resource);
    }

    @Override
    public final Iterator c(sk0 splitter, CharSequence charSequence) {
        return new gs1(this, splitter, charSequence);
    }
}
