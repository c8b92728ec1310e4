package com.alralin.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import shared.ToolbarLayoutBinding

/**
 * The SDK's screens: the content view comes from the screen's binding, and the toolbar's back
 * button goes back as the system back does.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB
        private set

    abstract val bindingInflater: (LayoutInflater) -> VB

    abstract val toolbarLayout: ToolbarLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
    }

    fun setupToolbar() {
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbarLayout.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    fun setToolbarTitle(title: String) {
        toolbarLayout.title.text = title
    }
}
