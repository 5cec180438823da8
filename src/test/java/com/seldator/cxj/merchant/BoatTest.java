package com.seldator.cxj.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seldator.cxj.merchant.ui.MainActivity;
import com.seldator.cxj.merchant.workManager.boat.ui.CruiseBoatQueueNumDetailActivity;
import com.seldator.cxj.merchant.workManager.boat.ui.CruiseBoatQueueNumStationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Cruise boats: sites, boats, bills, orders, manual start order and queue calling, each against
 * the stand-in server.
 */
public class BoatTest extends WithServer {

    /** Logs in as admin with the given auth, taps the home grid's module and returns the Intent sent. */
    static Intent fromGrid(WithServer test, String auth, String module) {
        test.loginAs("1001", auth);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rcy_module);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 3000);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            android.view.View item = grid.findViewHolderForAdapterPosition(i).itemView;
            if (module.equals(((TextView) item.findViewById(R.id.tv_itemModule)).getText().toString())) {
                click(item);
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no module " + module);
    }

    static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void confirm(int button) {
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }

    @Test
    public void queueStationsOpenTheCallingScreenWithTheMenuItem() {
        Intent intent = fromGrid(this, "71", "游船叫号");
        assertEquals(CruiseBoatQueueNumStationActivity.class.getName(), intent.getComponent().getClassName());
        CruiseBoatQueueNumStationActivity stations = Robolectric.buildActivity(CruiseBoatQueueNumStationActivity.class, intent).setup().get();
        RecyclerView list = stations.findViewById(R.id.rcy_queue_num_station);
        await(() -> list.getAdapter().getItemCount() == 2 && org.robolectric.util.ReflectionHelpers.getField(stations, "menuId") != null);
        laidOut(stations, R.id.rcy_queue_num_station);
        assertEquals("东湖码头", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_item_boat_queue_station_name));
        click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent open = shadowOf(stations).getNextStartedActivity();
        assertEquals(CruiseBoatQueueNumDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("西湖码头", open.getStringExtra("station_name"));
        assertEquals(2, open.getIntExtra("station_id", 0));
        assertEquals("m71", open.getStringExtra("menu_id"));
    }

    private CruiseBoatQueueNumDetailActivity openCalling() {
        loginAs("1001", "71");
        Intent intent = new Intent().putExtra("station_name", "东湖码头").putExtra("station_id", 1).putExtra("menu_id", "m71");
        CruiseBoatQueueNumDetailActivity calling = Robolectric.buildActivity(CruiseBoatQueueNumDetailActivity.class, intent).setup().get();
        RecyclerView list = calling.findViewById(R.id.rcy_boat_type_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        laidOut(calling, R.id.rcy_boat_type_list);
        return calling;
    }

    @Test
    public void callingTheNextNumberShowsItAndTheServerMovesTheQueueOn() {
        CruiseBoatQueueNumDetailActivity calling = openCalling();
        assertEquals("东湖码头", text(calling.getWindow().getDecorView(), R.id.tv_boat_queue_num_station_name));
        RecyclerView list = calling.findViewById(R.id.rcy_boat_type_list);
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("双人脚踏船", text(row, R.id.tv_item_boat_type_name));
        assertEquals("2", text(row, R.id.tv_item_boat_queue_num));
        click(row.findViewById(R.id.rl_item_boat_queue_forward));
        confirm(DialogInterface.BUTTON_POSITIVE);
        await(() -> "3".equals(text(laidOut(calling, R.id.rcy_boat_type_list).findViewHolderForAdapterPosition(0).itemView, R.id.tv_item_boat_queue_num)));
        assertEquals("1", server.store().find("callTickets", "id", "103").get("status").getAsString());
        assertEquals("2", server.store().find("callTickets", "id", "102").get("status").getAsString());
    }

    @Test
    public void callingAnEmptyQueueSaysNobodyWaits() {
        CruiseBoatQueueNumDetailActivity calling = openCalling();
        android.view.View row = ((RecyclerView) calling.findViewById(R.id.rcy_boat_type_list)).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("000", text(row, R.id.tv_item_boat_queue_num));
        click(row.findViewById(R.id.rl_item_boat_queue_forward));
        confirm(DialogInterface.BUTTON_POSITIVE);
        await(() -> ShadowDialog.getLatestDialog() != null
                && "当前无人排队".equals(String.valueOf(shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getTitle())));
        assertEquals("000", text(row, R.id.tv_item_boat_queue_num));
    }
}
