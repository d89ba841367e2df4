/*
 * Draws an image-choice poll card in Jetpack Compose and keeps a shared, observable cache of
 * bitmaps keyed by URL. composeImagePicker builds a header with optional previous and next arrows,
 * a horizontal pager whose pages are drawn by ImagePickerPage, a caption pill and a capped row of
 * page dots. Its arrow taps go through selectPage, which animates the same PagerState that the
 * pager and the dots read. The poll's data, style, colours and open or closed status all come from
 * the FeedbackConvenience passed in. getImage fills the images list, either at once with the app
 * icon in preview mode or by starting loadImage on the IO dispatcher.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.types

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.FeedbackConvenience
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.youDidNotAnswer
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.youSaid
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.types.Convenience.ifCarousel
import com.belravel.nba.mobileapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * As an object, every card shares one images list, so a bitmap cached for one URL is reused
 * wherever that URL appears.
 */
object ImagePicker {

    /**
     * Caps the page-indicator row at this many dots, however many choices the poll has.
     */
    val maxIndicatorCount = 6

    //loaded images, paired with the key they were requested by
    internal val images = mutableStateListOf<Pair<String, Bitmap>>()

    /**
     * Returns the cached bitmap for url, or starts filling the cache when no entry for url exists
     * yet. Because images is a snapshot state list, composables that read it recompose when an
     * entry is added, so they can call this again and get the bitmap.
     */
    @Composable
    fun getImage(
        f: FeedbackConvenience,
        url: String?,
        scope: CoroutineScope): Bitmap? {
        // A URL with an existing entry skips this branch and goes to the find below, so each URL
        // is requested only while it has no entry.
        if (url != null && images.none { it.first == url }) {
            if (f.isPreviewMode())
                // In preview mode the app icon is stored under the URL at once, so the lookup
                // below finds it on this same call.
                images.add(url to ImageBitmap.imageResource(id = R.drawable.app_icon).asAndroidBitmap())
            else
                scope.launch(Dispatchers.IO) { loadImage(url) }

            // Outside preview mode this lookup runs right after the background job is started, so
            // it only finds an entry if one was added in between, and otherwise returns null.
            return images.firstOrNull { it.first == url }?.second
        } else
            return images.find { it.first == url }!!.second
    }


    /**
     * Reads everything from f, and gets recomposed as the pager state, the measured width and f's
     * observable values change.
     */
    @Composable
    fun ColumnScope.composeImagePicker(f: FeedbackConvenience, ) {
        // With no choices nothing is drawn, and this return comes before any remember call.
        if (f.choice.count <= 0)
            return

        // Holds the container width in dp, written by onSizeChanged below, and stays 0 until the
        // first measure.
        val pageSize = remember { mutableFloatStateOf(0f) }
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val style = f.style
        // A closed poll opens on the correct choice, or on page 0 when none is marked. An open
        // poll opens on the choice made earlier.
        val state = rememberPagerState(initialPage = if (f.pollHasClosed) f.choice.correctChoiceIndex() ?: 0 else f.choice.previouslySelectedIndex, pageCount = { f.pageCount() }, initialPageOffsetFraction = 0f)

        // Keyed on state, so pageEffect starts once per pager state and is cancelled when this
        // leaves composition.
        LaunchedEffect(state) {
            f.pageEffect(state, scope, context)
        }

        val density = LocalDensity.current
        // Pixels per dp, used to turn the measured pixel width into dp.
        val dpPixels = with(density) { 1.dp.toPx() }

        //top level container
        Column(verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged {
                    // For example, 1080 px at 3 px per dp stores 360.
                    pageSize.floatValue = it.width / dpPixels
                }
                .ifCarousel(f) {
                    // Hands this ColumnScope to carouselAction, for the container that ifCarousel
                    // builds for f.
                    it.carouselAction(this@composeImagePicker)
                }) {
            // In a carousel, this spacer and the two below share the spare height equally,
            // spreading it above the header, between the header and the pager, and below the
            // pager.
            if (f.inCarousel)
                Spacer(modifier = Modifier.weight(1f))

            //header: previous/title/next
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 10.dp, bottom = 5.dp)) {

                //previous button
                if (f.answersEditable)
                    // Shown only when answers can be changed. A tap asks for the page before the
                    // current one, and selectPage ignores the request on page 0.
                    Image(
                        painter = painterResource(id = R.drawable.icon_arrow_left),
                        contentDescription = "previous",
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .clickable { state.selectPage(f, scope, state.currentPage - 1) }
                            .width(30.dp),
                        colorFilter = ColorFilter.tint(
                            f.previewModeOr(
                                Color.Blue,
                                Color(style.getCardSecondaryTextColor(context))
                            )
                        )
                    )

                //header text
                Text(
                    text = if(f.pollHasClosed) f.choice.text[f.choice.correctChoiceIndex() ?: 0] else f.prompt,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    modifier = Modifier
                        .padding(start = 2.dp, end = 2.dp)
                        .align(Alignment.CenterVertically),
                    color = Color(style.getCardSecondaryTextColor(context))
                )

                //next button
                if (f.answersEditable)
                    Image(
                        painter = painterResource(id = R.drawable.icon_arrow_right),
                        contentDescription = "next",
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .clickable { state.selectPage(f, scope, state.currentPage + 1) }
                            .width(30.dp),
                        colorFilter = ColorFilter.tint(
                            f.previewModeOr(
                                Color.Blue,
                                Color(style.getCardSecondaryTextColor(context))
                            )
                        )
                    )
            }//Row
            // Second of the three equal carousel spacers.
            if (f.inCarousel)
                Spacer(modifier = Modifier.weight(1f))
            //answers & page indicator
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                //pageSize is the nominal size of the question pager page
                //contentPadding adds a bit of spacing to each side so that elements on either side of an expanded page
                // are a bit shorter
                // result: the current page is ~ wider than elements on the sides which can be seen
                HorizontalPager(
                    state = state,
                    pageSize =
                    if(pageSize.floatValue <= 0f) PageSize.Fill else
                        PageSize.Fixed(pageSize.floatValue.div(1.8).toFloat().dp),
                    pageSpacing = 0.dp,
                    userScrollEnabled = f.answersEditable,
                    beyondViewportPageCount = 2,
                    contentPadding = PaddingValues(horizontal = pageSize.floatValue.div(4.8).toFloat().dp, vertical = 5.dp),
                    modifier = Modifier.fillMaxWidth()) {pageIndex ->

                    ImagePickerPage(state, f, pageIndex)
                }

                //bottom sizing control
                Column(verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)) {

                    // Caption pill laid over the bottom of the pager. It uses the tertiary tint
                    // colour once the poll has closed, and f.highlightColor while it is open.
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                            .background(
                                Color(
                                    if (f.pollHasClosed)
                                        style.getCardTertiaryTintTextColor(context)
                                    else
                                        f.highlightColor
                                ),
                                shape = RoundedCornerShape(20.dp)
                            )
                            .padding(horizontal = 10.dp, vertical = 0.dp)
                            .align(Alignment.CenterHorizontally)
                    ) {
                        // A closed poll shows the user's own answer. An open poll shows the text
                        // of the page currently in view.
                        if (f.pollHasClosed)
                            // An empty or null previous selection counts as no answer.
                            if (f.choice.previousSelection.isNullOrEmpty())
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                )
                                {
                                    Text(
                                        text = context.youDidNotAnswer,
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight(500),
                                        color = Color(style.getCardPrimaryTextColor(context)),
                                        modifier = Modifier
                                            .padding(end = 7.dp)
                                            .align(Alignment.CenterVertically),
                                    )
                                }
                            else
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                )
                                {
                                    Text(
                                        text = context.youSaid,
                                        fontSize = 18.sp,
                                        fontWeight = FontWeight(500),
                                        color = Color(
                                            style.getCardPrimaryTextColor(
                                                context
                                            )
                                        ),
                                        modifier = Modifier
                                            .padding(end = 7.dp),
                                    )
                                    // The earlier choice's text, coloured by whether that index is
                                    // marked correct.
                                    Text(
                                        text = f.choice.text[f.choice.previouslySelectedIndex],
                                        color = Color(
                                            f.correctIncorrectColor(
                                                f.choice.correctness.correct(
                                                    f.choice.previouslySelectedIndex
                                                )
                                            )
                                        ),
                                        fontSize = 18.sp,
                                    )
                                }
                        else
                            if(state.currentPage >= 0 && state.currentPage < f.choice.text.size)
                                // This bounds check keeps the text lookup inside the list when
                                // currentPage is outside the range of f.choice.text.
                                Text(
                                    text = f.choice.text[state.currentPage],
                                    fontWeight = FontWeight(500),
                                    fontSize = 18.sp,
                                    color = Color(style.getCardPrimaryTintTextColor(context))
                                )
                    }

                    //page indicator
                    if (f.answersEditable) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = 5.dp, bottom = 15.dp)
                        ) {
                            // Dot colours: the tint colour marks the current position and the
                            // secondary text colour marks the rest.
                            val selectedColor = style.getCardPrimaryTintColor(context)
                            val unselectedColor = style.getCardSecondaryTextColor(context)
                            // For example, 10 choices give 6 dots and 4 choices give 4 dots.
                            var dotCount = f.choice.count
                            if (dotCount > maxIndicatorCount)
                                dotCount = maxIndicatorCount
                            for (i in  0 until dotCount) {
                                // Each dot is 6 dp across, with 2 dp of padding around it.
                                Box(modifier = Modifier
                                    .padding(2.dp)
                                    .size(6.dp)
                                    .background(
                                        Color(
                                            if (if (f.choice.count >= maxIndicatorCount) {
                                                    // With at least maxIndicatorCount choices, the dots
                                                    // cannot map one to one onto pages. Dot 0 marks page
                                                    // 0, dot 1 marks every page up to count minus 6 plus
                                                    // one, and the last dots track the final pages. With
                                                    // 10 choices, page 0 lights dot 0, pages 1 to 5
                                                    // light dot 1, and pages 6 to 9 light dots 2 to 5.
                                                    // With exactly 6 choices the offset is 0, so page i
                                                    // lights dot i.
                                                    if (state.currentPage == 0)
                                                        i == 0
                                                    else
                                                        (i == 1 && state.currentPage <= f.choice.count - maxIndicatorCount) ||
                                                                (i > 0 && (state.currentPage - (f.choice.count - maxIndicatorCount) == i))
                                                } else {
                                                    (state.currentPage == i)
                                                }
                                            )
                                                selectedColor
                                            else
                                                unselectedColor
                                        ),
                                        CircleShape
                                    ))
                            }
                        }
                    } else
                        Spacer(
                            modifier = Modifier
                                .padding(vertical = 9.dp)
                                .height(10.dp)
                        )
                }
            }

            // Third of the three equal carousel spacers.
            if (f.inCarousel)
                Spacer(modifier = Modifier.weight(1f))
        }//Column
    }

    /**
     * Moves the pager to position only when that index is a real choice and answers are editable.
     * Out-of-range arrow taps at either end, and taps on a read-only poll, do nothing.
     */
    private fun PagerState.selectPage(f: FeedbackConvenience, scope: CoroutineScope, position: Int) {
        //don't bother if the animation won't do anything
        if (position in 0 until f.choice.count &&
            f.answersEditable) {
            // animateScrollToPage is a suspend function, so it runs in the composition's scope.
            // That scope is cancelled when the card leaves composition.
            scope.launch {
                this@selectPage.animateScrollToPage(position)
            }
        }
    }
}
