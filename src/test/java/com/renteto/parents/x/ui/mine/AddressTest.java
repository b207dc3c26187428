/*
 * Robolectric test of picking the parent's address in two steps, province list then city list. The
 * city screen is built from the intent the province click started, and its final pick is saved
 * both on the server row for parent p1 and in `UserSession`.
 */
package com.renteto.parents.x.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.activity.CitySelectorActivity;
import com.renteto.parents.x.ui.mine.activity.ProvinceSelectorActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The parent's address, picked province then city from the region table that ships with the app.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void addressIsPickedFromTheRegionTable() throws Exception {
        server.signIn("13800000001");
        final ProvinceSelectorActivity provinces = Robolectric.buildActivity(ProvinceSelectorActivity.class).setup().get();
        final ListView provinceList = provinces.findViewById(R.id.provincesList);
        // The adapter is set asynchronously, so the wait checks it for null before reading the 34
        // provinces.
        ServerRule.await(() -> provinceList.getAdapter() != null && provinceList.getAdapter().getCount() == 34);
        shadowOf(provinceList).performItemClick(0);
        Intent intent = shadowOf(provinces).getNextStartedActivity();
        assertEquals(CitySelectorActivity.class.getName(), intent.getComponent().getClassName());

        // Building the city screen from the recorded intent passes along the province chosen at
        // position 0.
        final CitySelectorActivity cities = Robolectric.buildActivity(CitySelectorActivity.class, intent).setup().get();
        final ListView cityList = cities.findViewById(R.id.citiesList);
        // The first province lists 4 entries. Clicking position 3 saves "北京市-海淀区" and finishes the
        // screen.
        ServerRule.await(() -> cityList.getAdapter() != null && cityList.getAdapter().getCount() == 4);
        shadowOf(cityList).performItemClick(3);
        ServerRule.await(cities::isFinishing);

        // The city screen returns result code 24 to its caller. The joined "province-district"
        // text is what gets stored.
        assertEquals(24, shadowOf(cities).getResultCode());
        assertEquals("北京市-海淀区", server.server().state.find("parents", "id", "p1").get("address").getAsString());
        assertEquals("北京市-海淀区", UserSession.getAddress());
    }
}
