/*
 * Shows a loading placeholder fragment. It inflates its layout through view binding and runs one
 * repeating alpha animation, loaded from resources, on seven placeholder views. The view getters
 * read through a nullable backing binding that is set only between onCreateView and onDestroyView.
 * onDestroyView clears the animations and then drops the binding, so the getters throw outside
 * that window.
 */
package com.dranotix.tickets.event_tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import com.dranotix.tickets.R
import com.dranotix.tickets.databinding.TicketsFragmentLoadingTicketsBinding

class TmxTicketsLoadingView : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before any of the view properties below are read, because
        // they resolve through `binding`.
        _binding =
            TicketsFragmentLoadingTicketsBinding.inflate(inflater, container, false)

        // One Animation instance is loaded here and shared by the seven views started below.
        val animationRepeat =
            AnimationUtils.loadAnimation(context, R.anim.tickets_alpha_repeat)

        // startAnimation returns Unit, so the also chain only runs the calls one after another.
        topLeftGroup.startAnimation(animationRepeat)
            .also { topCenterGroup.startAnimation(animationRepeat) }
            .also { topRightGroup.startAnimation(animationRepeat) }
            .also { middleTitleBar.startAnimation(animationRepeat) }
            .also { middleDescBar.startAnimation(animationRepeat) }
            .also { captionBar.startAnimation(animationRepeat) }
            .also { barcodeBar.startAnimation(animationRepeat) }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs after super.onDestroyView() but before _binding is cleared, because the
        // getters throw once it is null.
        topLeftGroup.clearAnimation()
            .also { topCenterGroup.clearAnimation() }
            .also { topRightGroup.clearAnimation() }
            .also { middleTitleBar.clearAnimation() }
            .also { middleDescBar.clearAnimation() }
            .also { captionBar.clearAnimation() }

        // Dropping the binding releases the view hierarchy while the fragment instance may outlive
        // it; any later getter access throws NullPointerException.
        _binding = null
    }

    private var _binding: TicketsFragmentLoadingTicketsBinding? = null
    /**
     * The non-null accessor is valid only while _binding is set.
     */
    private val binding: TicketsFragmentLoadingTicketsBinding get() = _binding!!

    /**
     * Each value is resolved from the current binding on every access.
     */
    private val topLeftGroup get() = binding.ticketsRlLeftGroup
    private val topCenterGroup get() = binding.ticketsRlCenterGroup
    private val topRightGroup get() = binding.ticketsRlRightGroup
    private val middleTitleBar get() = binding.ticketsViewTitleBar
    private val middleDescBar get() = binding.ticketsViewDescriptionBar
    private val captionBar get() = binding.ticketsViewCaptionBar
    private val barcodeBar get() = binding.ticketsViewBarcode

    companion object {
        @JvmStatic // static access for Java callers
        fun newInstance(): TmxTicketsLoadingView = TmxTicketsLoadingView()
    }

}
