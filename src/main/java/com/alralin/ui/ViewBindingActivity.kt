package com.alralin.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** An SDK screen without a toolbar: the content view comes from the screen's binding. */
abstract class ViewBindingActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB
        private set

    abstract val bindingInflater: (LayoutInflater) -> VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
    }
}
