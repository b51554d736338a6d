/*
 * Drives MainActivity under Robolectric through its three bottom-navigation tabs, the play and
 * share buttons, the news web view and the contacts grid, checking the intents each action starts.
 * A fresh activity is built before every test. Tabs are found by the fragment tags "1" to "3",
 * which belong to the player, news and contacts items in that order.
 */
package br.com.mimedex.tvmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import br.com.mimedex.tvmania.Adapter.ContactsAdapter;
import br.com.mimedex.tvmania.Controller.Configuration.Configuration;
import br.com.mimedex.tvmania.Controller.NavigationBar.MainActivity;
import br.com.mimedex.tvmania.Controller.Player.VideoPlayer;
import br.com.mimedex.tvmania.Holder.ContentHolder;
import br.com.mimedex.tvmania.Model.Contact;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void select(int item) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(item);
        // Idling runs anything the tab switch posted to the main looper, such as a committed
        // fragment transaction, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent click(View view) {
        view.performClick();
        // Gives null if the click started nothing; each call also removes that intent from the
        // shadow's queue.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachTabShowsItsFragmentAloneAndColoursTheSelectedItem() {
        // The navigation view's first child holds one view per menu item, in menu order, each with
        // the support library's small label.
        ViewGroup items = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.bottomNavigation)).getChildAt(0);
        // Ends on player again to check that coming back shows the first tab once more; the inner
        // loop reads only the first three entries, which give the tab behind tags 1 to 3.
        int[] tabs = {R.id.player, R.id.news, R.id.contacts, R.id.player};
        for (int tab = 0; tab < tabs.length; tab++) {
            // Player is the tab shown right after setup, so the first pass selects nothing.
            if (tab > 0) select(tabs[tab]);
            for (int other = 0; other < 3; other++) {
                boolean shown = tabs[tab] == tabs[other];
                assertEquals(shown, !activity.getSupportFragmentManager().findFragmentByTag("" + (other + 1)).isHidden());
                TextView label = items.getChildAt(other).findViewById(android.support.design.R.id.smallLabel);
                // Only the selected item's label takes the configured primary colour; every other
                // label is light grey.
                assertEquals(shown ? Color.parseColor(Configuration.primaryColor) : Color.LTGRAY, label.getCurrentTextColor());
            }
        }
    }

    @Test
    public void aRecreatedActivityKeepsOneCopyOfEachTab() {
        select(R.id.news);
        // Recreate builds a new instance from saved state, so the field must be replaced; if the
        // new activity added its three tabs beside the three restored ones the count would be six,
        // not three.
        activity = controller.recreate().get();
        select(R.id.contacts);
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
        for (int tag = 1; tag <= 3; tag++) {
            assertEquals(tag == 3, !activity.getSupportFragmentManager().findFragmentByTag("" + tag).isHidden());
        }
    }

    @Test
    public void playOpensTheVideoPlayer() {
        assertEquals(Color.parseColor("#5E709C"), ((TextView) activity.findViewById(R.id.descriptionText)).getCurrentTextColor());
        assertEquals(VideoPlayer.class.getName(), click(activity.findViewById(R.id.playIcon)).getComponent().getClassName());
    }

    @Test
    public void shareOffersTheStoreLink() {
        Intent chooser = click(activity.findViewById(R.id.shareImage));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Compartilhar", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is Configuration.shareText, a newline and a store line built from the
        // app's package id.
        assertEquals(Configuration.shareText + "\nPlay Store: https://play.google.com/store/apps/details?id=br.com.mimedex.tvmania",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void newsLoadsItsPageAndThenHidesTheLoader() {
        select(R.id.news);
        WebView webView = activity.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(webView);
        assertTrue(webView.getSettings().getJavaScriptEnabled() && webView.getSettings().getDomStorageEnabled());
        assertEquals("https://news.example", shadow.getLastLoadedUrl());
        View loader = activity.findViewById(R.id.loadAnimation);
        assertEquals(View.VISIBLE, loader.getVisibility());
        // Robolectric loads no page, so the test calls the installed WebViewClient itself;
        // finishing swaps the loader out for the web view.
        shadow.getWebViewClient().onPageFinished(webView, "https://news.example");
        assertEquals(View.GONE, loader.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    private RecyclerView contacts() {
        select(R.id.contacts);
        return activity.findViewById(R.id.recyclerView);
    }

    @Test
    public void contactsListTheConfiguredOnesAndOpenThem() {
        RecyclerView grid = contacts();
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Three columns but two children: the configured contacts are Instagram then Facebook, and
        // clicking the first opens its configured address with ACTION_VIEW.
        assertEquals(2, grid.getChildCount());
        assertEquals("Instagram", ((TextView) grid.getChildAt(0).findViewById(R.id.descriptionLabel)).getText());
        assertEquals("Facebook", ((TextView) grid.getChildAt(1).findViewById(R.id.descriptionLabel)).getText());
        Intent opened = click(grid.getChildAt(0));
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Configuration.instagram, opened.getDataString());
    }

    @Test
    public void eachContactKindOpensItsOwnApp() {
        ContactsAdapter adapter = (ContactsAdapter) contacts().getAdapter();
        String[][] cases = {
            {"Whatsapp", "5511999", Intent.ACTION_VIEW, "https://api.whatsapp.com/send?phone=5511999"},
            {"Telefone", "5511999", Intent.ACTION_VIEW, "tel:5511999"},
            {"E-mail", "tv@channel.example", Intent.ACTION_SENDTO, "mailto:tv%40channel.example"},
            {"Endereço", "Rua1", Intent.ACTION_VIEW, "https://www.google.com/maps/search/Rua1"},
        };
        for (String[] c : cases) {
            adapter.getMOnclick().invoke(new Contact(c[0], c[1]));
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(c[0], c[2], opened.getAction());
            assertEquals(c[0], c[3], opened.getDataString());
        }
    }

    @Test
    public void emailAddressAndPhoneShowTheirOwnLabels() {
        RecyclerView grid = contacts();
        String[][] cases = {{"E-mail", "Envie-nos um email"}, {"Endereço", "Rua 1"}, {"Telefone", "Ligue para nós"}};
        for (String[] c : cases) {
            // Builds a lone holder with the grid only as parent and binds it with no click
            // listener; E-mail and Telefone show fixed labels while Endereço shows the value
            // itself.
            ContentHolder holder = new ContentHolder(grid);
            holder.bindItems(holder, new Contact(c[0], "Rua 1"), null);
            assertEquals(c[1], ((TextView) holder.itemView.findViewById(R.id.descriptionLabel)).getText());
        }
    }
}
