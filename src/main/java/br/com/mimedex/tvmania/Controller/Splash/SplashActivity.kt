package br.com.mimedex.tvmania.Controller.Splash

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.app.AppCompatDelegate

import br.com.mimedex.tvmania.Controller.NavigationBar.MainActivity
import br.com.mimedex.tvmania.R

import java.util.Timer
import java.util.TimerTask

class SplashActivity : AppCompatActivity() {

    // Cancelled in onDestroy, so a splash left early opens no main screen.
    private val timer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled before setContentView so the splash layout can inflate vector drawables on older
        // platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        setContentView(R.layout.activity_splash)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Show the splash screen for a fixed delay before moving on
        // The task runs on the Timer's own thread after 4000 ms, so openMainActivity is called off
        // the main thread.
        timer.schedule(object : TimerTask() {
            override fun run() {
                openMainActivity()
            }
        }, 4000)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        this.finish()
    }
}
