/*
 * Checks that a date posted on the bus reaches the view of an attached TimetableEventPresenter,
 * and that nothing reaches it once the presenter is detached. A dynamic proxy implements
 * DateSelectView and records each date passed to showSelectedDate.
 */
package com.renteto.parents.common.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.renteto.parents.jerryschool.event.DateHolder;
import com.renteto.parents.jerryschool.ui.timetable.payment.TimetableEventPresenter;
import com.renteto.parents.jerryschool.ui.timetable.view.DateSelectView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The event bus the code reaches under its many names (EventDispatcher, AppEventBus, RxBus ...)
 * is one bus.
 */
@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    @Test
    public void dateDispatchedByTimetableReachesPresenterObservingAppEventBus() {
        final List<Date> shown = new ArrayList<>();
        // The handler records only calls named showSelectedDate and returns null for every call,
        // so the shown list holds exactly the dates the presenter pushed.
        DateSelectView view = (DateSelectView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{DateSelectView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showSelectedDate")) shown.add((Date) args[0]);
                    return null;
                });
        TimetableEventPresenter presenter = new TimetableEventPresenter();
        presenter.attachView(view);

        // TimeTableFragment posts the picked day through EventDispatcher.
        Date day = new Date(1700000000000L);
        EventBus.post(new DateHolder(day));
        // The presenter is detached before the second post. The single-entry assertion below
        // therefore proves that a date posted after detachView never reaches the view.
        presenter.detachView();
        EventBus.post(new DateHolder(new Date()));

        assertEquals(1, shown.size());
        // assertSame, not assertEquals, requires the very Date instance that was posted, so the
        // date arrives without being copied or converted.
        assertSame(day, shown.get(0));
    }
}
