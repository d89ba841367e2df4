/*
 * Shows an external web page in a WebView inside a fragment, using the URL, brand color and brand
 * name from the ExternalWebParams that newInstance puts in the arguments. onCreate reads the
 * params, and onCreateView inflates the binding and configures the WebView. onViewCreated then
 * sets up the toolbar, back handling, progress tint and status bar color before it loads the URL.
 * Toolbar and system back both step through the WebView history first and pop the fragment back
 * stack only when it is empty. onDestroyView tears down the WebView, restores the saved status bar
 * color and clears the binding.
 */
package com.dranotix.prepurchase

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ColorFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import com.dranotix.prepurchase.base.ExternalWebParams
import com.dranotix.prepurchase.databinding.FragmentWebViewBinding

class WebViewFragment : Fragment() {
    private var _binding: FragmentWebViewBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; the !! throws if binding is read
     * outside that span.
     */
    private val binding get() = _binding!!
    private var externalParams: ExternalWebParams? = null
    /**
     * Captured in onViewCreated before the brand color replaces it, so onDestroyView can put it
     * back.
     */
    private var originalStatusBarColor: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Uses the same key that newInstance writes; externalParams stays null if there are no
            // arguments.
            externalParams = getParcelable(ExternalWebParams::class.java.name)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebViewBinding.inflate(inflater, container, false)
        // The clients and settings are in place before onViewCreated calls loadUrl, so the first
        // page load already updates the progress bar.
        setUpWebView()
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbarLayout.toolbarPrepurchase)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(
            true
        )
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(
            true
        )
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.tm_ic_arrow_back,
                (requireActivity() as AppCompatActivity).theme
            )
        )
        // Routes the toolbar's up arrow through the same history-aware back logic as the system
        // back button.
        binding.toolbarLayout.toolbarPrepurchase.setNavigationOnClickListener {
            onBackPressed()
        }
        setOnBackPressedDispatcher()
        setProgressColor()
        // Must run before the next statement overwrites the color, or the restore in onDestroyView
        // would be lost.
        originalStatusBarColor = requireActivity().window.statusBarColor
        requireActivity().window.statusBarColor =
            externalParams?.brandColor ?: R.color.black
        binding.toolbarLayout.toolbarPrepurchase.apply {
            setBackgroundColor(externalParams?.brandColor ?: R.color.black)
            title = externalParams?.brandName
        }
        // Loads an empty string when the params or their URL are missing.
        binding.webView.loadUrl(externalParams?.externalURL ?: "")
    }

    private fun updateProgressBarVisibility(visibility: Boolean) {
        binding.progressBar.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before _binding is cleared because destroyWebView reaches the WebView through
        // binding.
        destroyWebView()
        requireActivity().window.statusBarColor = originalStatusBarColor
        _binding = null
    }
    private fun destroyWebView() {
        binding.webView.apply {
            stopLoading()
            // Passing true also deletes the cache files on disk, not only the in-memory cache.
            clearCache(true)
            clearHistory()
            destroy()
        }
    }

    private fun setUpWebView() {
        binding.webView.apply {
            settings.apply {
                domStorageEnabled = true
                javaScriptEnabled = true
                allowFileAccess = true
                // Prepends the app marker to the WebView's default user agent rather than
                // replacing it.
                userAgentString =
                    "Android-TM-Mobile-App/1.0" + settings.userAgentString
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // The progress bar shows from the start of each page load until onPageFinished
                    // hides it.
                    updateProgressBarVisibility(true)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    updateProgressBarVisibility(false)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // A null request turns into the string "null", which fails the prefix check
                    // and falls through to the default handling.
                    val url: String = request?.url.toString()

                    // Links with this prefix open in an external app when one can handle the
                    // intent. Returning true stops the WebView from loading the link, and
                    // returning false lets the WebView load it itself.
                    if (url.startsWith("https://maps.app.goo.gl")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        val componentName: ComponentName? =
                            view?.context?.packageManager?.let { intent.resolveActivity(it) }
                        return if (componentName != null) {
                            view?.context?.startActivity(intent)
                            true
                        } else {
                            false
                        }
                    } else {
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                }
            }

            webChromeClient = object : WebChromeClient() {
            }
        }
    }

    private fun setProgressColor() {
        // SRC_IN keeps the drawable's shape and alpha and replaces its color with the brand color.
        val colorFilter: ColorFilter? =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                externalParams?.brandColor ?: R.color.black,
                BlendModeCompat.SRC_IN
            )
        // Tint the indeterminate or the determinate drawable, depending on the progress bar's mode
        with(binding) {
            if (progressBar.isIndeterminate) {
                progressBar.indeterminateDrawable?.colorFilter = colorFilter
            } else {
                progressBar.progressDrawable?.colorFilter = colorFilter
            }
        }
    }

    private fun setOnBackPressedDispatcher() {
        val onBackPressedCallback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed. Being
        // enabled, it takes every back press while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }

    private fun onBackPressed() {
        // Back pages through the WebView history first; the fragment leaves only when no earlier
        // page is left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            activity?.supportFragmentManager?.popBackStack()
        }
    }
    companion object {
        @JvmStatic
        fun newInstance(webParams: ExternalWebParams): WebViewFragment {
            val fragment = WebViewFragment()
            val args = Bundle()
            args.putParcelable(ExternalWebParams::class.java.name, webParams)
            fragment.arguments = args
            return fragment
        }
    }
}
