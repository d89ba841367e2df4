/*
 * Draws a horizontal progress bar of three equal-width segments separated by small gaps. Segments
 * fill from the left up to the step named by the Stepper state. The state is first mapped to the
 * index of the last filled segment. Each segment then compares its own index with that value to
 * choose between the theme's primaryContainer color and a fixed parsed color.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Stepper
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.AssignTheme

@Composable
fun Stepper(
    state: Stepper,
    modifier: Modifier = Modifier
) {
    // The mapping below yields indices up to 2 at most, so raising this count adds segments that
    // never fill unless the mapping grows too.
    val stepQuantity = 3
    // Index of the last highlighted step; -1 highlights none
    val stepType = when (state) {
        Stepper.OFF -> -1
        Stepper.STEP_1 -> 0
        // Example: STEP_2 gives 1, so segments 0 and 1 are filled and segment 2 is not.
        Stepper.STEP_2 -> 1
        Stepper.STEP_3 -> 2
    }

    // The segments are weighted and take all remaining width, so SpaceEvenly has no leftover space
    // to distribute.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
    ) {

        repeat(stepQuantity) { index ->
            val color =
                if (index <= stepType) AssignTheme.colors.primaryContainer else Color(android.graphics.Color.parseColor("#d6d6d6"))

            // weight(1f) splits the width left after the spacers equally among the three segments.
            // It is only available here because this Box is a direct child in the Row scope.
            Box(
                modifier = Modifier
                    .background(
                        color = color
                    )
                    .height(5.dp)
                    .weight(1f)
            )

            // Only segments before the last get a spacer, giving two 3 dp gaps for three segments
            // and no trailing gap at the right edge.
            if (index < (stepQuantity - 1)) {
                Spacer(modifier = Modifier.width(3.dp))
            }
        }
    }

}
