/*
 * Attaches the fragment's tabMediator so that its TabLayout and ViewPager2 stay in step, running
 * once as a coroutine body with no suspension point. invokeSuspend throws IllegalStateException if
 * the mediator is already attached or if the pager has no adapter yet. Otherwise it records the
 * adapter, adds a page callback to the pager, a listener to the tab layout and an observer to the
 * adapter, and then passes the pager's current item to the tab layout.
 */
package app.contacts.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import coroutines.x_2;

import java.util.ArrayList;
import java.util.List;

import p1.m1_2;

public final class TabAttachCoroutine extends qa.i_2 implements wa.p_2 {
    public final TabsFragment fragment;

    public TabAttachCoroutine(TabsFragment tabsFragment, oa.d_2 continuation) {
        super(2, continuation);
        this.fragment = tabsFragment;
    }

    @Override
    public final oa.d_2 create(Object value, oa.d_2 continuation) {
        // Each start gets a new instance holding the same fragment and its own continuation.
        return new TabAttachCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        TabAttachCoroutine tabAttachCoroutine = (TabAttachCoroutine) create((x_2) scope, (oa.d_2) continuation);
        ka.k_2 unit = ka.k_2.a;
        // Runs the body at once and returns unit whatever invokeSuspend returns.
        tabAttachCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        pa.a_2 coroutineSingletons = pa.a_2.COROUTINE_SUSPENDED;
        s2.a_2.N(result);
        // Attach the tab mediator so the tabs follow the pager.
        j6.k_2 mediator = this.fragment.tabMediator;
        va.a_2.p(mediator);
        // The branch below sets this flag, so a second run after a successful one throws the
        // already-attached exception.
        if (!mediator.e) {
            ViewPager2 viewPager2 = mediator.b;
            // The adapter is read before anything is registered; if it is null, nothing is added
            // and the adapter exception is thrown.
            mediator.d = viewPager2.getAdapter();
            if (mediator.d != null) {
                mediator.e = true;
                j6.i_2 pageCallback = new j6.i_2(mediator.a);
                mediator.f = pageCallback;
                ((List) viewPager2.A.b).add(pageCallback);
                j6.j_2 tabListener = new j6.j_2(viewPager2);
                mediator.g = tabListener;
                TabLayout tabLayout = mediator.a;
                ArrayList arrayList = tabLayout.m0_3;
                // The contains check keeps the same listener from entering the list twice.
                if (!arrayList.contains(tabListener)) {
                    arrayList.add(tabListener);
                }
                m1_2 adapterObserver = new m1_2(mediator, 1);
                mediator.h = adapterObserver;
                mediator.d.a.registerObserver(adapterObserver);
                mediator.a();
                // The pager's current item is passed on to the tab layout with a zero offset.
                int currentItem = viewPager2.getCurrentItem();
                tabLayout.h(currentItem, 0.0f, true, true, true);
                return ka.k_2.a;
            }
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        throw new IllegalStateException("TabLayoutMediator is already attached");
    }
}
