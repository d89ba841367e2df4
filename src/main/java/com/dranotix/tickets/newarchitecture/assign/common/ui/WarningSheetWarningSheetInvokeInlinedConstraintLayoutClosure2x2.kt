/*
 * Draws the body of a warning sheet inside a ConstraintLayout: an icon, a title, a subtitle and a
 * button, each placed by a constraint block that references another element. The owner supplies
 * the ConstraintLayoutScope and calls invoke during composition. invoke resets the scope and
 * creates four references, then attaches each composable to its reference. At the end it compares
 * the scope's helper hash with the value read before the reset, so the owner can be told through
 * onHelpersChanged to rebuild the layout. The button passes clicks to onDismiss and builds its
 * label from buttonText and dirty.
 */
package com.dranotix.tickets.newarchitecture.assign.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.AssignTheme

class WarningSheetWarningSheetInvokeInlinedConstraintLayoutClosure2x2(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val titleText: String,
    private val dirty: Int,
    private val subtitleText: String,
    private val onDismiss: () -> Unit,
    private val buttonText: String
) {
    @Composable
    operator fun invoke() {
        // Read before the reset so the check at the end detects helper changes made by this
        // composition only.
        val helpersHashCode = scope.helpersHashCode
        // Clears the references and helpers from the previous pass, so createRefs hands out
        // references in the same order each time.
        scope.reset()
        // The destructuring order decides which reference each element gets, and the constraint
        // blocks below depend on that order.
        val (imageRef, titleRef, subtitleRef, buttonRef) = scope.createRefs()

        val painter = painterResource(R.drawable.warning)
        // Keyed on titleRef, so the constraint block is rebuilt only when the reference it uses
        // changes.
        val imageConstraints = remember(titleRef) { WarningSheetWarningSheetClosure2x1x1x1(titleRef) }
        Image(
            painter = painter,
            contentDescription = "",
            modifier = with(scope) { Modifier.constrainAs(imageRef, imageConstraints) }.size(28.dp),
            contentScale = ContentScale.Crop
        )

        val titleStyle = MaterialTheme.typography.titleMedium
        val titleColor = Color(android.graphics.Color.parseColor("#121212"))
        // This block places the title relative to both the image and the subtitle, so both
        // references are keys.
        val titleConstraints = remember(imageRef, subtitleRef) {
            WarningSheetWarningSheetClosure2x1x2x1(imageRef, subtitleRef)
        }
        val titleModifier = with(scope) { Modifier.constrainAs(titleRef, titleConstraints) }
        Text(
            text = titleText,
            modifier = titleModifier,
            color = titleColor,
            style = titleStyle
        )

        val subtitleStyle = MaterialTheme.typography.bodyMedium
        val subtitleColor = Color(android.graphics.Color.parseColor("#121212"))
        val subtitleConstraints = remember(titleRef) { WarningSheetWarningSheetClosure2x1x3x1(titleRef) }
        val subtitleModifier = with(scope) { Modifier.constrainAs(subtitleRef, subtitleConstraints) }
        Text(
            text = subtitleText,
            modifier = subtitleModifier,
            color = subtitleColor,
            style = subtitleStyle
        )

        val shape = RoundedCornerShape(4.dp)
        val colors =
            ButtonDefaults.buttonColors(containerColor = AssignTheme.colors.primaryContainer)
        val buttonConstraints = remember(subtitleRef) { WarningSheetWarningSheetClosure2x1x4x1(subtitleRef) }
        val buttonModifier = with(scope) { Modifier.constrainAs(buttonRef, buttonConstraints) }
        // Keyed on onDismiss, so a new callback from the caller produces a new click handler,
        // while an unchanged one reuses the remembered handler.
        val onClick = remember(onDismiss) { WarningSheetWarningSheetClosure2x1x5x1(onDismiss) }
        Button(
            onClick = onClick,
            modifier = buttonModifier,
            shape = shape,
            colors = colors
        ) {
            // Called with the button's RowScope as receiver, and dirty is passed along with the
            // label text.
            WarningSheetWarningSheetClosure2x1x6(buttonText, dirty)(this)
        }

        // Constraint helpers changed while composing, so the layout has to be rebuilt
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
