/*
 * Routes several unrelated callback interfaces through one class, where the final kind field set
 * at construction picks the branch each method runs. accept, b, c, e and extract each switch on
 * kind, while apply_2 ignores it and always converts a list of p_2 records into z_2 objects. A
 * kind value not listed in a method's switch goes to that method's default branch, so every kind
 * value reaches some branch in every method. The class holds no state beyond kind.
 */
package app.compat;

import O4.k_2;
import O4.n_2;
import O4.q_2;

import app.work.p_2;

import android.content.Context;

import androidx.work.z_2;

import com.facebook.HttpMethod;
import com.facebook.LoggingBehavior;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.gson.internal.LinkedTreeMap;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;

import i5.D_2;
import i5.v_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import nc.t_2;

import org.json.JSONException;

// Общая реализация нескольких обратных вызовов: kind выбирает, какая ветка выполняется.
public final class TaskDispatcher
        implements i5.m, Sb.f_2, s.a_2, LibraryVersionComponent.VersionExtractor, P6.a_2, com.google.gson.internal.h_2
{

    /**
     * Explicit cases use 9 to 15 in accept, 0 to 8 in b, 26 to 28 in c, 23 in e and 19 to 21 in
     * extract; any other value takes that method's default branch.
     */
    public final int kind;

    public TaskDispatcher(int kind)
    {
        this.kind = kind;
    }

    @Override
    public void accept(Object obj)
    {
        // Kind 10 casts the argument to Long and every other kind casts it to Throwable, so an
        // argument of the wrong type throws ClassCastException before any LocalDataSource call.
        switch(kind)
        {
        default:
            // Kinds outside 9 to 15, for example 0 or 16, end here with a Throwable cast.
            LocalDataSource.h((Throwable)obj);
            break;

        case 15:
            LocalDataSource.o((Throwable)obj);
            break;

        case 12:
            LocalDataSource.c((Throwable)obj);
            break;

        case 10:
            LocalDataSource.d((Long)obj);
            break;

        case 11:
            LocalDataSource.l((Throwable)obj);
            break;

        case 14:
            LocalDataSource.k((Throwable)obj);
            break;

        case 13:
            LocalDataSource.e((Throwable)obj);
            break;

        case 9:
            LocalDataSource.p((Throwable)obj);
            break;
        }
    }

    @Override
    public Object apply_2(Object obj)
    {
        ArrayList result;
        result = null;
        // A null input gives a null result rather than an empty list.
        List list = (List)obj;
        if(list != null)
        {
            Iterable items = list;
            // The output keeps input order and holds one z_2 for each p_2.
            Object converted = new ArrayList(t_2.n(items, 10));
            p_2 info;
            Object progressList;
            androidx.work.g_2 progress;
            // The add runs in the loop update, after the body has set info and progress for that
            // element; UUID.fromString throws IllegalArgumentException when info.a is not in UUID
            // form.
            for(Iterator iterator = items.iterator(); iterator.hasNext(); ((ArrayList) (converted)).add(new z_2(UUID.fromString(info.a), info.b, info.c, info.f, progress, info.d, info.e)))
            {
                info = (p_2)iterator.next();
                progressList = info.g;
                // Only the first entry of info.g is used, and an empty list falls back to
                // androidx.work.g_2.c; for example g = [p, q] gives p, and g = [] gives g_2.c.
                if(!((ArrayList) (progressList)).isEmpty())
                    progress = (androidx.work.g_2)((ArrayList) (progressList)).get(0);
                else
                    progress = androidx.work.g_2.c;
            }

            result = ((ArrayList) (converted));
        }
        return result;
    }

    @Override
    public void b(boolean flag)
    {
        // Kinds 0 to 8 act only when flag is true and do nothing on false; the default branch is
        // the only one that also handles false.
        switch(kind)
        {
        case 0:
            if(flag)
            {
                Z4.e_2 instance = Z4.e_2.a;
                // The same pattern appears in cases 0, 1, 3, 5, 6, 7, 8 and default: the branch is
                // skipped when n5.a_2.b returns true for the class, and otherwise any Throwable
                // from the body is passed to n5.a_2.a instead of leaving b.
                if(!n5.a_2.b(Z4.e_2.class))
                    try
                    {
                        Z4.e_2.a.a();
                        // Z4.e_2.b is only set to true here, so a later call that finds c empty
                        // leaves an earlier true in place.
                        if(!Z4.e_2.c.isEmpty())
                            Z4.e_2.b = true;
                    }
                    catch(Throwable throwable) { n5.a_2.a(Z4.e_2.class, throwable); }
            }
            break;

        case 1:
            if(flag)
            {
                Z4.f_2 instance = Z4.f_2.a;
                if(!n5.a_2.b(Z4.f_2.class))
                    try
                    {
                        Z4.f_2.a.a();
                        // Unlike case 0, this recomputes Z4.f_2.b both ways: it is true when c or
                        // d has entries and false when both are empty.
                        if(Z4.f_2.c.isEmpty() && Z4.f_2.d.isEmpty())
                            Z4.f_2.b = false;
                        else
                            Z4.f_2.b = true;
                    }
                    catch(Throwable throwable) { n5.a_2.a(Z4.f_2.class, throwable); }
            }
            break;

        case 2:
            if(flag)
            {
                LoggingBehavior behavior = LoggingBehavior.APP_EVENTS;
                try
                {
                    if(false)
                        throw (JSONException)null;
                    // Builds a GET request whose path is k_2.b() followed by the settings suffix,
                    // logs it under APP_EVENTS with tag R4.a, then calls d() on it; a
                    // JSONException is logged with the same tag instead of propagating.
                    n_2 callback = new n_2(1);
                    q_2 request = new q_2(null, k_2.b().concat("/cloudbridge_settings"), null, HttpMethod.GET, callback);
                    v_2.c.A(behavior, "R4.a", " \n\nCreating Graph Request: \n=============\n%s\n\n ", request);
                    request.d();
                }
                catch(JSONException exception)
                {
                    Object[] args = new Object[1];
                    P7.a_2 logger = v_2.c;
                    args[0] = mc.c_2.b(exception);
                    logger.A(behavior, "R4.a", " \n\nGraph Request Exception: \n=============\n%s\n\n ", args);
                }
            }
            break;

        case 3:
            if(flag)
            {
                com.facebook.appevents.gps.ara.a_2 instance = com.facebook.appevents.gps.ara.a_2.a;
                if(!n5.a_2.b(com.facebook.appevents.gps.ara.a_2.class))
                    try
                    {
                        // c is set before d and e, so if the V4.a_2 constructor throws, c stays
                        // true while d and e keep their previous values.
                        com.facebook.appevents.gps.ara.a_2.c = true;
                        com.facebook.appevents.gps.ara.a_2.d = new V4.a_2(k_2.a());
                        // The endpoint string puts k_2.r between a fixed prefix and a fixed
                        // suffix.
                        com.facebook.appevents.gps.ara.a_2.e = "https://www." + k_2.r + "/privacy_sandbox/mobile/register/trigger";
                    }
                    catch(Throwable throwable) { n5.a_2.a(com.facebook.appevents.gps.ara.a_2.class, throwable); }
            }
            break;

        case 4:
            // X4.b_2.a() runs without the try block the other cases use, so any exception it
            // throws reaches the caller of b.
            if(flag)
                X4.b_2.a();
            break;

        case 5:
            if(flag)
            {
                AtomicBoolean state = com.facebook.appevents.gps.topics.a_2.a;
                if(!n5.a_2.b(com.facebook.appevents.gps.topics.a_2.class))
                    try
                    {
                        com.facebook.appevents.gps.topics.a_2.a.set(true);
                    }
                    catch(Throwable throwable) { n5.a_2.a(com.facebook.appevents.gps.topics.a_2.class, throwable); }
            }
            break;

        case 6:
            if(flag)
            {
                d5.b_2 instance = d5.b_2.a;
                if(!n5.a_2.b(d5.b_2.class))
                    try
                    {
                        // b is set before a.b() runs, so it stays true even if that call throws;
                        // case 8 follows the same order with U4.b_2.
                        d5.b_2.b = true;
                        d5.b_2.a.b();
                    }
                    catch(Throwable throwable) { n5.a_2.a(d5.b_2.class, throwable); }
            }
            break;

        case 7:
            if(flag)
            {
                b5.d_2 instance = b5.d_2.a;
                if(!n5.a_2.b(b5.d_2.class))
                    try
                    {
                        D_2.M(new H5.a_2(11));
                    }
                    catch(Throwable throwable) { n5.a_2.a(b5.d_2.class, throwable); }
            }
            break;

        case 8:
            if(flag)
            {
                U4.b_2 instance = U4.b_2.a;
                if(!n5.a_2.b(U4.b_2.class))
                    try
                    {
                        U4.b_2.b = true;
                        U4.b_2.a.a();
                    }
                    catch(Throwable throwable) { n5.a_2.a(U4.b_2.class, throwable); }
            }
            break;

        // Any kind below 0 or above 8 reaches here and copies flag into S4.d_2.f: b(false) sets it
        // to false and b(true) sets it to true.
        default:
            if(flag)
            {
                S4.d_2 instance = S4.d_2.a;
                if(!n5.a_2.b(S4.d_2.class))
                    try
                    {
                        S4.d_2.f.set(true);
                    }
                    catch(Throwable throwable) { n5.a_2.a(S4.d_2.class, throwable); }
            } else
            {
                S4.d_2 instance = S4.d_2.a;
                if(!n5.a_2.b(S4.d_2.class))
                    try
                    {
                        S4.d_2.f.set(false);
                    }
                    catch(Throwable throwable) { n5.a_2.a(S4.d_2.class, throwable); }
            }
            break;
        }
    }

    @Override
    public Object c()
    {
        // Each call returns a new empty container: kind 26 gives a LinkedHashMap and 27 a Gson
        // LinkedTreeMap, both keeping insertion order; 28 gives a TreeSet, which needs mutually
        // comparable elements; any other kind gives a LinkedHashSet.
        switch(kind)
        {
        case 27:
            return new LinkedTreeMap();

        case 26:
            return new LinkedHashMap();

        case 28:
            return new TreeSet();

        default:
            return new LinkedHashSet();
        }
    }

    @Override
    public Object e(Task task)
    {
        // Kind 23 passes the task to FcmBroadcastProcessor.d; every other kind uses
        // FcmBroadcastProcessor.c.
        switch(kind)
        {
        default:
            return FcmBroadcastProcessor.c(task);

        case 23:
            return FcmBroadcastProcessor.d(task);
        }
    }

    @Override
    public String extract(Object obj)
    {
        // The argument must be a Context; kinds 19, 20 and 21 pick c, b and d, and every other
        // kind falls back to a.
        switch(kind)
        {
        default:
            return FirebaseCommonRegistrar.a((Context)obj);

        case 20:
            return FirebaseCommonRegistrar.b((Context)obj);

        case 21:
            return FirebaseCommonRegistrar.d((Context)obj);

        case 19:
            return FirebaseCommonRegistrar.c((Context)obj);
        }
    }
}
