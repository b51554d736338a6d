/*
 * Hosts the player, news and contacts fragments in one container and switches between them from a
 * bottom navigation bar. All three are added once and kept alive. Selecting a tab hides the
 * fragment held in active and shows the chosen one, and active is updated to match. The activity
 * is locked to portrait and tints the bar's icons and labels by selection state. Pressing back
 * finishes the activity and ends the process.
 */
package br.com.mimedex.tvmania.Controller.NavigationBar

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import br.com.mimedex.tvmania.Controller.Configuration.Configuration
import br.com.mimedex.tvmania.Controller.Contacts.ContactsFragment
import br.com.mimedex.tvmania.Controller.News.NewsFragment
import br.com.mimedex.tvmania.Controller.Player.Player
import br.com.mimedex.tvmania.R
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity() {
    private var player: Fragment = Player()
    private var news: Fragment = NewsFragment()
    private var contacts: Fragment = ContactsFragment()
    // Every show and hide transaction in onCreate and in the navigation listener goes through this
    // manager.
    private val fm = supportFragmentManager
    // This must always point at the visible fragment, because each tab switch hides exactly this
    // one before showing the next.
    var active = player

    // Replaces the container's content with the given fragment and records the change on the back
    // stack. The navigation listener instead switches by hiding and showing.
    private fun openFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    @SuppressLint("Range")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT


        bottomNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        // Tags "1" to "3" are set on first creation only; player is the initially visible
        // fragment, matching active. A recreated activity takes back the restored fragments.
        if (savedInstanceState == null) {
            fm.beginTransaction().add(R.id.container, player, "1").commit()
            fm.beginTransaction().add(R.id.container, news, "2").hide(news).commit()
            fm.beginTransaction().add(R.id.container, contacts, "3").hide(contacts).commit()
        } else {
            player = fm.findFragmentByTag("1")!!
            news = fm.findFragmentByTag("2")!!
            contacts = fm.findFragmentByTag("3")!!
            // Player is checked first, then news, then contacts. If all three are hidden, first
            // throws NoSuchElementException.
            active = listOf(player, news, contacts).first { !it.isHidden }
        }

        // A negated attribute matches when that state is absent, and ColorStateList uses the first
        // row that matches. For a selected item the first row fails, so the second applies and
        // gives primaryColor.
        val colorStates = arrayOf(
                intArrayOf(-android.R.attr.state_selected), //unselected
                intArrayOf(android.R.attr.state_selected)  //selected
        )

        val colors = intArrayOf(
                Color.LTGRAY,
                Color.parseColor(Configuration.primaryColor)
        )

        val navigationViewColorStateList = ColorStateList(colorStates, colors)
        bottomNavigation.itemTextColor = navigationViewColorStateList
        bottomNavigation.itemIconTintList = navigationViewColorStateList
    }

    private val mOnNavigationItemSelectedListener = object : BottomNavigationView.OnNavigationItemSelectedListener {
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            // Returning true marks the tapped item as selected. An unknown id returns false and
            // leaves the selection unchanged.
            when (item.getItemId()) {
                R.id.player -> {
                    // If player is already active, it is hidden and shown in the same transaction,
                    // so it ends up visible.
                    fm.beginTransaction().hide(active).show(player).commit();
                    active = player;
                    return true;
                }
                R.id.news -> {

                    fm.beginTransaction().hide(active).show(news).commit();
                    active = news;
                    return true;
                }
                R.id.contacts -> {
                    fm.beginTransaction().hide(active).show(contacts).commit();
                    active = contacts;
                    return true;
                }
            }
            return false;
        }
    }

    // The process ends right after finish, so back never pops the back stack entries that
    // openFragment records.
    override fun onBackPressed() {
        this.finish()
        System.exit(0);
    }
}
