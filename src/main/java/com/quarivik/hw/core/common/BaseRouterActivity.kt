/*
 * Swaps fragments in the container with id ark_home_container through the activity's fragment
 * manager, so subclasses can use it as a simple router. The add and replace transactions go on the
 * back stack with no name, so back pops the latest one; remove does not, so back cannot undo it.
 */
package com.quarivik.hw.core.common

import androidx.fragment.app.Fragment
import com.quarivik.hw.core.R

open class BaseRouterActivity : BaseActivity() {
    fun add(fragment: Fragment){
        supportFragmentManager.beginTransaction()
            .add(R.id.ark_home_container,fragment)
            .addToBackStack(null)
            .commit()
    }
    fun remove(fragment: Fragment){
        supportFragmentManager.beginTransaction()
            .remove(fragment)
            .commit()
    }

    fun replace(fragment: Fragment){
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                androidx.appcompat.R.anim.abc_grow_fade_in_from_bottom,
                androidx.appcompat.R.anim.abc_shrink_fade_out_from_bottom,
                androidx.appcompat.R.anim.abc_grow_fade_in_from_bottom,
                androidx.appcompat.R.anim.abc_shrink_fade_out_from_bottom)
            .replace(R.id.ark_home_container,fragment)
            .addToBackStack(null)
            .commit()
    }

    fun back(){
        supportFragmentManager.popBackStack()
    }
}
