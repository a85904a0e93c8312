/*
 * Builds a ProcessIdPresenter from a repository and a view, each pulled from its own Provider on
 * every request. get calls createPresenter, which resolves both and passes them to the static
 * newInstance, the one place the constructor is called. newInstance also accepts ready objects
 * directly. Two static counters, shared by all instances, advance on each call.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import javax.inject.Provider;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

public final class ProcessIdPresenter_Factory implements Provider
{
    // Rolling counters; the parity of each step decides which branch runs.
    private static int sequenceA = 1;
    /**
     * From seeds 1 and 0, a first get computes 103, odd, and builds the presenter. Inside,
     * newInstance sees 146 and createPresenter 50, both even, and get's second check sees 147,
     * odd, so the presenter is returned.
     */
    private static int sequenceB;
    private final Provider repoProvider;
    /**
     * Untyped; createPresenter casts what it returns to ProcessIdContract.View.
     */
    private final Provider viewProvider;

    @Override
    public final Object get()
    {
        int step = sequenceB + 103;
        sequenceA = step % 128;
        if(step % 2 == 0) {
            this.createPresenter();
            throw null;
        } else {
            ProcessIdPresenter presenter = this.createPresenter();
            int next = sequenceB + 97;
            sequenceA = next % 128;
            if(next % 2 == 0) {
                throw null;
            } else {
                return presenter;
            }
        }
    }

    public final ProcessIdPresenter createPresenter()
    {
        sequenceA = (sequenceB + 49) % 128;
        // Java evaluates arguments left to right, so the repository is fetched before the view; a
        // provider returning the wrong type throws ClassCastException here.
        ProcessIdPresenter presenter = newInstance((IncodeWelcomeRepository)this.repoProvider.get(), (ProcessIdContract.View)this.viewProvider.get());
        int step = sequenceA + 1;
        sequenceB = step % 128;
        if(step % 2 != 0) {
            int unused = 10 / 0;
        }

        return presenter;
    }

    public ProcessIdPresenter_Factory(Provider repoProvider, Provider viewProvider)
    {
        this.repoProvider = repoProvider;
        this.viewProvider = viewProvider;
    }

    public static ProcessIdPresenter_Factory create(Provider repoProvider, Provider viewProvider)
    {
        // Stores the providers without calling them; dependencies are resolved only when get runs.
        ProcessIdPresenter_Factory factory = new ProcessIdPresenter_Factory(repoProvider, viewProvider);
        int step = sequenceA + 123;
        sequenceB = step % 128;
        if(step % 2 != 0) {
            throw null;
        } else {
            return factory;
        }
    }

    public static ProcessIdPresenter newInstance(IncodeWelcomeRepository repository, ProcessIdContract.View view)
    {
        // Every call constructs a new presenter; nothing here caches or reuses one.
        ProcessIdPresenter presenter = new ProcessIdPresenter(repository, view);
        int step = sequenceA + 97;
        sequenceB = step % 128;
        if(step % 2 != 0) {
            throw null;
        } else {
            return presenter;
        }
    }
}
