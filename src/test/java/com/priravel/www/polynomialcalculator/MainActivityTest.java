/*
 * Drives the main activity under Robolectric by typing coefficients into the three inputs,
 * pressing calculate or graph, and choosing drawer menu items. It then checks the shown views, the
 * latest toast, saved preferences, the latest dialog and any started intents. start() builds a new
 * activity before each test, and the helpers share its activity and drawer fields. Each dialog
 * check idles the main looper first, because a dialog shown and work posted by a click only run
 * then. Robolectric resets the app between tests, so each test begins with no saved equations.
 */
package com.priravel.www.polynomialcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.priravel.www.polynomialcalculator.Dialogs.HistoryDialog;
import com.priravel.www.polynomialcalculator.Dialogs.MethodsDialogClass;
import com.priravel.www.polynomialcalculator.Dialogs.MyOtherApps;
import com.priravel.www.polynomialcalculator.Graph.ParabolaGraph;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private DrawerLayout drawer;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be clicked.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
    }

    /**
     * This takes a root view because a dialog's views live in the dialog's own window, not in the
     * activity's.
     */
    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String text(int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * This only fills the fields without clicking, so either the calculate or the graph button can
     * follow.
     */
    private void type(String a, String b, String c) {
        ((EditText) activity.findViewById(R.id.input_a)).setText(a);
        ((EditText) activity.findViewById(R.id.input_b)).setText(b);
        ((EditText) activity.findViewById(R.id.input_c)).setText(c);
    }

    private void calculate(String a, String b, String c) {
        type(a, b, c);
        activity.findViewById(R.id.calculate).performClick();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * This calls the selection listener directly instead of tapping the menu, then idles so any
     * dialog it opens is shown. It returns the latest shown dialog, which is only meaningful for
     * items that open one.
     */
    private Dialog choose(int item) {
        NavigationView navigation = (NavigationView) activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(navigation.getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void startsWithToolbarDrawerAndInputs() {
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());
        // The label is compared trimmed, so surrounding spaces in the layout do not matter.
        assertEquals("x2 +", text(R.id.squared_x).trim());
        assertTrue(activity.findViewById(R.id.input_a).isShown());
        assertTrue(activity.findViewById(R.id.input_c).isShown());
        assertTrue(activity.findViewById(R.id.calculate).isShown());
        assertTrue(activity.findViewById(R.id.nav_view) != null && !drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void calculateShowsTheThreeMethodsAndSavesTheEquation() {
        // x² − 3x + 2 has roots 2 and 1; for the diamond, a·c = 2 and b = −3, so the pair is −1
        // and −2.
        calculate("1", "-3", "2");

        assertTrue(shown(R.id.quadratic_layout) && shown(R.id.compl_layout) && shown(R.id.diamond_box));
        assertEquals("x = 2.00 or x = 1.00", text(R.id.quadratic_final_result));
        // A regex is used so that any whitespace between the two roots is accepted.
        assertTrue(text(R.id.compl_step8).matches("x = 2\\.00\\s+x = 1\\.00"));
        assertEquals("2.0\na*c", text(R.id.diamond_top));
        assertEquals("-3.0\nb", text(R.id.diamond_bottom));
        assertEquals("-1.0", text(R.id.diamond_left));
        assertEquals("-2.0", text(R.id.diamond_right));
        assertEquals("x = 1.00 or x = 2.00", text(R.id.diamond_solution));
        assertEquals("(1x - 1)(1x - 2 ) = 0", text(R.id.diamond_intermediate_solution));
        // The first saved equation goes under the key polynomial_0, with its roots in brackets.
        assertTrue(activity.getPreferences(0).getString("polynomial_0", "").contains("(x = 2.00 or 1.00)"));
    }

    @Test
    public void negativeDiscriminantShowsNoSolutionAndSavesNothing() {
        // A discriminant of 1 − 4 = −3 gives a toast, leaves all three layouts hidden and writes
        // no preference.
        calculate("1", "1", "1");

        assertEquals("No solution", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(R.id.quadratic_layout) || shown(R.id.compl_layout) || shown(R.id.diamond_box));
        assertTrue(activity.getPreferences(0).getAll().isEmpty());
    }

    @Test
    public void emptyInputsCountAsOne() {
        // Empty fields are written back as 1, which makes x² + x + 1 with discriminant −3, hence
        // the toast.
        calculate("", "", "");

        assertEquals("1", text(R.id.input_a));
        assertEquals("1", text(R.id.input_b));
        assertEquals("1", text(R.id.input_c));
        assertEquals("No solution", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readsFractionsNegativesAndDecimals() {
        // "1/2" is read as 0.5, so the denominator reads 2(0.5), and 0.5x² − 1.5x + 1 is half of
        // x² − 3x + 2, with roots 2 and 1.
        calculate("1/2", "-1.5", "1");

        assertEquals("2(0.5)", text(R.id.qf_bot_pos));
        assertEquals("x = 2.00 or x = 1.00", text(R.id.quadratic_final_result));

        // A fraction with no denominator is rejected on calculate, and a lone minus sign is
        // rejected by the graph button too.
        calculate("5/", "1", "1");
        assertEquals("Invalid input", ShadowToast.getTextOfLatestToast());
        type("1", "-", "1");
        activity.findViewById(R.id.graph).performClick();
        assertEquals("Invalid input", ShadowToast.getTextOfLatestToast());
    }

    private Dialog graph(String a, String b, String c) {
        type(a, b, c);
        activity.findViewById(R.id.graph).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void graphShowsTheParabolaAndItsMarker() {
        Dialog graph = graph("1", "-3", "2");
        assertTrue(graph instanceof ParabolaGraph && graph.isShowing());

        // The vertex x is −b/2a = 1.5, and y = 2.25 − 4.5 + 2 = −0.25; the y-intercept is c.
        assertEquals("Vertex: (1.50, -0.25)\nX-intercepts: 1.00 and 2.00\nY-intercepts: 2.0",
                text(graph.getWindow().getDecorView(), R.id.graph_details));
        LineChart chart = (LineChart) graph.findViewById(R.id.parabola_chart);
        ILineDataSet points = chart.getData().getDataSetByIndex(0);
        // The 31 points run from x = −14 to 16 in steps of 1, and each y is compared with the
        // polynomial within a float tolerance.
        assertEquals(31, points.getEntryCount());
        for (int i = 0; i < 31; i++) {
            Entry point = points.getEntryForIndex(i);
            assertEquals(i - 14, point.getX(), 0);
            assertEquals(point.getX() * point.getX() - 3 * point.getX() + 2, point.getY(), 1e-3);
        }

        // x runs from the vertex' 1.5 - 20 to 1.5 + 20: touch at x = 4
        float touchX = chart.getWidth() * (4 - (1.5f - 20)) / 40;
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, touchX, 10, 0));
        // The marker is read from the chart's private field by reflection; at x = 4 it shows 16 −
        // 12 + 2 = 6.
        View marker = ReflectionHelpers.getField(chart, "marker");
        assertEquals("6.00", text(marker, R.id.tvContent));

        // vertices away from the origin, both ways up, with no x-intercepts
        for (String[] abc : new String[][]{{"1", "-21", "111"}, {"-1", "21", "-111"}}) {
            // 1, −21, 111 has discriminant 441 − 444 = −3 and a vertex at (10.5, 0.75), and the
            // negated row mirrors it to (10.5, −0.75) opening down. Every plotted y must lie
            // within the left axis range, so that range has to follow the vertex.
            graph = graph(abc[0], abc[1], abc[2]);
            assertTrue(text(graph.getWindow().getDecorView(), R.id.graph_details).contains("X-intercepts: none\n"));
            chart = (LineChart) graph.findViewById(R.id.parabola_chart);
            points = chart.getData().getDataSetByIndex(0);
            for (int i = 0; i < points.getEntryCount(); i++) {
                float y = points.getEntryForIndex(i).getY();
                assertTrue(y >= chart.getAxisLeft().getAxisMinimum() && y <= chart.getAxisLeft().getAxisMaximum());
            }
        }
    }

    @Test
    public void historyListsTheSavedEquationsAndClearEmptiesIt() {
        // Before any calculation, the history list has no rows.
        assertEquals(0, ((LinearLayout) choose(R.id.history).findViewById(R.id.history_scroll)).getChildCount());

        calculate("1", "-3", "2");
        // 2x² − 5x − 3 has roots 3 and −0.5; rows are numbered from 1 in saving order, and (?s)
        // lets .* span line breaks.
        calculate("2", "-5", "-3");
        Dialog history = choose(R.id.history);
        assertTrue(history instanceof HistoryDialog);
        LinearLayout list = (LinearLayout) history.findViewById(R.id.history_scroll);
        assertEquals(2, list.getChildCount());
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().matches("(?s)\\s*1:.*x = 2\\.00 or 1\\.00.*"));
        assertTrue(((TextView) list.getChildAt(1)).getText().toString().matches("(?s)\\s*2:.*x = 3\\.00 or -0\\.50.*"));

        // Clear closes the dialog, and reopening history shows that the saved equations are gone.
        history.findViewById(R.id.clear_search).performClick();
        assertFalse(history.isShowing());
        assertEquals(0, ((LinearLayout) choose(R.id.history).findViewById(R.id.history_scroll)).getChildCount());
    }

    @Test
    public void methodsExplainedShowsTheThreeExplanations() {
        Dialog methods = choose(R.id.methods_explained);

        assertTrue(methods instanceof MethodsDialogClass && methods.isShowing());
        View root = methods.getWindow().getDecorView();
        assertTrue(text(root, R.id.quadratic_explained).contains("the Quadratic Formula can always find the solution"));
        assertTrue(text(root, R.id.compl_square_explained).startsWith("Completing the Square is a method"));
        assertTrue(text(root, R.id.diamond_explained).startsWith("The diamond method"));
    }

    @Test
    public void rateOpensTheStorePage() {
        // Rate opens no dialog; it only starts a view intent for the app's own store page.
        choose(R.id.rate);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.priravel.www.polynomialcalculator", intent.getDataString());
    }

    @Test
    public void myOtherAppsOpensTheMakersStorePage() {
        Dialog apps = choose(R.id.my_other_apps);
        assertTrue(apps instanceof MyOtherApps && apps.isShowing());

        apps.findViewById(R.id.open_store).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://search?q=pub:Priravel", intent.getDataString());
    }

    @Test
    public void shareSendsTheRecommendationOnYesAndNothingOnNo() {
        // Yes starts a chooser that wraps a send intent carrying the subject and a recommendation
        // text with the store link.
        AlertDialog share = (AlertDialog) choose(R.id.nav_share);
        assertEquals("Did you like this app?", text(share.getWindow().getDecorView(), R.id.alertTitle));
        share.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Polynomial Calculator", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Let me recommend you this application"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=com.priravel.www.polynomialcalculator"));

        share = (AlertDialog) choose(R.id.nav_share);
        share.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(share.isShowing());
        // getNextStartedActivity removes each intent it returns, so the chooser from Yes is
        // already gone, and null shows that No started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // The host draws no frames, so the drawer's slide is stepped here as each frame would step it
    private void settleDrawer() {
        // Sixty 16 ms frames, about a second, let the slide finish; computeScroll advances the
        // drawer by one step per frame. The final idle runs callbacks posted once it settles.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void choosingAnItemClosesTheDrawer() {
        drawer.openDrawer(GravityCompat.START);
        settleDrawer();
        // The drawer is opened and settled first, so the later assertion that it closed means
        // something.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // Choosing an item closes the drawer, even when the item also opens a dialog.
        choose(R.id.methods_explained);
        settleDrawer();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backClosesTheOpenDrawerElseLeaves() {
        drawer.openDrawer(GravityCompat.START);
        settleDrawer();

        // The first back press only closes the open drawer; the second, with the drawer already
        // closed, finishes the activity.
        activity.onBackPressed();
        settleDrawer();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
