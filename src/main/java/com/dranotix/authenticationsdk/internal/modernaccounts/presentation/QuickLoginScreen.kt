/*
 * Draws a full-screen quick-login page with a background image, a translucent dark overlay, a
 * header, an optional card of formatted body text, and a footer ending in a full-width button.
 * QuickLoginScreen builds the layout and gets the card's text from bodyWithSpannableText. That
 * text carries a "Learn More" annotation, and a tap on that span passes the annotation's value to
 * onLearnMoreClick. The button forwards taps to onClick and shows a spinner instead of its label
 * while isLoading is true. The screen keeps no state of its own and only reflects the parameters
 * it is given.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dranotix.authenticationsdk.R
import com.dranotix.authenticationsdk.internal.ui.theme.AuthenticationTheme

/**
 * @param isLoading When true, the button shows its loading state.
 */
@Composable
fun QuickLoginScreen(
    clientName: String,
    showBodyMessage: Boolean = true,
    isLoading: Boolean = false,
    landingPageNameAndVersion: String,
    onLearnMoreClick: (String) -> Unit,
    onClick: () -> Unit
) {
    // Surface uses the brand's primary variant color
    Surface(
        color = MaterialTheme.colors.primaryVariant
    ) {
        // Box draws its children in order, so the image is at the bottom, the black overlay covers
        // it, and the scrolling column sits on top of both.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // matchParentSize sizes the image to the Box without making the Box grow to fit the
            // image. Crop fills the area and clips the excess, and the 0.25 alpha lets the
            // primaryVariant surface show through.
            Image(
                painter = painterResource(id = R.drawable.quick_login_background),
                contentDescription = "Background image",
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
                alpha = 0.25f,
            )
            // Semi-transparent overlay to keep the text readable over the background image
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0x80000000))
            )
            // Vertical scrolling keeps the footer button reachable when the content is taller than
            // the screen.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Header
                Spacer(modifier = Modifier.height(48.dp))
                // This column wraps its content, so the two texts are centered relative to the
                // wider of the two, and the whole block sits at the start edge of the page column.
                Column(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.sign_in),
                        style = MaterialTheme.typography.h5.copy(
                            // Don't rely on theme text color, because all these pages have a dark background
                            color = Color.White,
                            fontWeight = FontWeight.SemiBold
                        ),
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(8.dp))

                    // clientName is passed as a format argument and fills the placeholder in this
                    // string resource.
                    val signInText = stringResource(
                        R.string.sign_in_team_modern_accounts,
                        clientName
                    )

                    Text(
                        text = signInText,
                        style = MaterialTheme.typography.body1.copy(
                            // Don't rely on theme text color, because all these pages have a dark background
                            color = Color.White,
                            fontSize = 17.sp
                        ),
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(Modifier.height(32.dp))

                // body card
                if (showBodyMessage) {
                    // A black or near-black primary color gives a border that is too dark to see, so a lighter gray is used instead
                    val colorToUseForCardBorder = if (MaterialTheme.colors.primary == Color(0xFF000000) ||
                        MaterialTheme.colors.primary == Color(0xFF1F262D)) {
                        // Only these two exact primaries switch the border; for example, primary
                        // 0xFF000000 gives a 0xFF404040 border, while a blue primary gives a blue
                        // border.
                        Color(0xFF404040)
                    } else {
                        MaterialTheme.colors.primary
                    }
                    // The background is 85% of the way from primary toward Color(0), leaving a
                    // faint tint of the brand color. On a tap, ClickableText checks the
                    // annotations at the tapped character offset with the "Learn More" tag. Only a
                    // hit on the linked span calls onLearnMoreClick with the stored URL string,
                    // and taps elsewhere in the card do nothing.
                    Card(
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                        shape = RoundedCornerShape(4.dp),
                        backgroundColor = lerp(
                            MaterialTheme.colors.primary,
                            Color(0),
                            0.85f
                        ),
                        border = BorderStroke(
                            width = 1.dp,
                            color = colorToUseForCardBorder
                        ),
                        content = {
                            val bodyText = bodyWithSpannableText(clientName)
                            ClickableText(
                                text = bodyText,
                                modifier = Modifier.padding(16.dp),
                                style = MaterialTheme.typography.body2.copy(color = Color.White),
                                onClick = { offset ->
                                    bodyText.getStringAnnotations(tag = "Learn More", start = offset, end = offset)
                                        .firstOrNull()
                                        ?.let { onLearnMoreClick(it.item) }
                                }
                            )
                        }
                    )
                } // card
                // Make this an expanding rectangle to push down rest of content
                Spacer(modifier = Modifier.weight(1f))
                // This footer holds the branding row, the version lines and the button, stacked
                // and centered horizontally.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The branding row puts the text and the logo side by side, centered
                    // vertically, with a 4dp gap between them.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(stringResource(R.string.powered_by_ticketmaster), color = Color.White, fontSize = 16.sp)
                        Spacer(modifier = Modifier.width(4.dp))
                        Image(
                            painter = painterResource(id = R.drawable.ic_tm_logo),
                            contentDescription = "TM icon",
                            // Always tint the logo white
                            colorFilter = ColorFilter.tint(Color.White)
                        )
                    }
                    // Don't rely on theme text color, because all these pages have a dark background
                    Spacer(modifier = Modifier.height(4.dp))
                    // stringResource formats the version number into the resource template, and
                    // the 0.65 alpha makes this line dimmer than the branding row.
                    Text(
                        text = stringResource(R.string.version_x, "3.9.0"),
                        modifier = Modifier.alpha(0.65f),
                        color = Color.White,
                        fontSize = 14.sp
                    )
                    // An empty string hides this line completely, as in the preview, so no blank
                    // row is reserved for it.
                    if (landingPageNameAndVersion.isNotEmpty()) {
                        Text(
                            text = landingPageNameAndVersion,
                            modifier = Modifier.alpha(0.65f),
                            color = Color.White,
                            fontSize = 14.sp
                        )
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                    // enabled is not set, so the button stays clickable while isLoading is true,
                    // and each tap during loading still calls onClick.
                    Button(
                        onClick = onClick,
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .fillMaxWidth()
                            .defaultMinSize(minWidth = 56.dp),
                        content = {
                            if (isLoading) {
                                // The spinner replaces the label while isLoading is true, and its
                                // fixed 24dp size keeps it inside the button's content area.
                                CircularProgressIndicator(
                                    modifier = Modifier.size(24.dp),
                                    color = Color.White,
                                    strokeWidth = 2.dp
                                )
                            } else {
                                // The button's label is clientName itself rather than a resource
                                // string.
                                Text(text = clientName)
                            }
                        }
                    )
                    Spacer(modifier = Modifier.height(36.dp))
                } // footer Column
            } // page Column
        } // Box (full screen content with background image)
    } // Surface
}

@Composable
fun bodyWithSpannableText(clientName: String): AnnotatedString = buildAnnotatedString {
    append(stringResource(R.string.quick_login_body_text_1, clientName))
    // The annotation opened here covers everything appended until pop(), so only the text_2 span
    // is linked and tappable. Its value is the URL resource handed to onLearnMoreClick.
    pushStringAnnotation(
        tag = "Learn More",
        annotation =
        stringResource(R.string.quick_login_body_url)
    )
    // Bold plus underline marks the linked span visually; the style scope ends with its block,
    // separately from the annotation.
    withStyle(
        style = SpanStyle(
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline
        )
    ) {
        append(stringResource(R.string.quick_login_body_text_2))
    }
    // pop() closes the annotation, so text appended after this point carries no link.
    pop()
    withStyle(
        style = SpanStyle(
            fontWeight = FontWeight.Bold
        )
    ) {
        // The bolded span has clientName inserted into its resource text.
        append(stringResource(R.string.quick_login_body_text_3, clientName))
    }
    // This plain text keeps the normal body2 weight between the two bold spans.
    append(stringResource(R.string.quick_login_body_text_4))
    // A second bold span with clientName inserted emphasizes the client name again.
    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
        append(stringResource(R.string.quick_login_body_text_5, clientName))
    }
    // The final plain segment closes the paragraph without extra styling.
    append(stringResource(R.string.quick_login_body_text_6))
}

/**
 * showBackground draws a default background behind the composable in the preview pane.
 */
@Preview(
    name = "Default",
    showBackground = true,
)
@Composable
private fun PreviewQuickLoginScreen() {
    AuthenticationTheme {
        // Defaults apply here, so the preview shows the body card and the button's text label. The
        // empty landingPageNameAndVersion hides the second version line.
        QuickLoginScreen(
            clientName = "Hawks",
            landingPageNameAndVersion = "",
            onLearnMoreClick = {},
            onClick = {}
        )
    }
}
