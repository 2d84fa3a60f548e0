/*
 * Shows the lab screen by inflating its view binding and setting the binding's root view as the
 * content.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import kr.co.jalnolor.whenever.cyphersapp.databinding.ActivityLabBinding

class LabActivity : FragmentActivity(){

    private lateinit var binding: ActivityLabBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLabBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }
}
