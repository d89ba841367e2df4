/*
 * Lays out a title text, a body text and a button inside a ConstraintLayout scope, each tied to
 * its own reference. The layout rules come from constraint objects built around a neighbouring
 * reference. invoke records the scope's helper hash, resets the scope, creates three refs and
 * places the items. It then compares the hash again and calls onHelpersChanged only when it
 * differs.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.AssignTheme

class NotificationSheetNotificationSheetInvokeInlinedConstraintLayoutClosure1x2(private val scope: ConstraintLayoutScope, changed: Int, private val onHelpersChanged: () -> Unit, private val titleText: String, dirty: Int, private val bodyText: String, private val onDismiss: () -> Unit) {

	@Composable
	operator fun invoke() {
		// Read before reset so the final check can compare against this pass's starting helpers.
		val helpersHashCode = scope.helpersHashCode
		scope.reset()
		val createRefs = scope.createRefs()
		val titleRef = createRefs.component1()
		val bodyRef = createRefs.component2()
		val buttonRef = createRefs.component3()
		// The title's constraints take bodyRef and are remembered per that ref, so a new object is
		// built only when the ref changes.
		val titleConstraints = remember(bodyRef) { NotificationSheetNotificationSheetClosure1x1x1x1(bodyRef) }
		Text(text = titleText, modifier = with(scope) { Modifier.constrainAs(titleRef, titleConstraints) }, color = Color(android.graphics.Color.parseColor("#121212")), style = MaterialTheme.typography.titleMedium)
		// The body's constraints take titleRef, so the two texts are placed relative to each
		// other.
		val bodyConstraints = remember(titleRef) { NotificationSheetNotificationSheetClosure1x1x2x1(titleRef) }
		Text(
			text = bodyText,
			modifier = with(scope) { Modifier.constrainAs(bodyRef, bodyConstraints) },
			color = Color(android.graphics.Color.parseColor("#121212")),
			style = MaterialTheme.typography.bodyMedium)
		val buttonConstraints = remember(bodyRef) { NotificationSheetNotificationSheetClosure1x1x3x1(bodyRef) }
		Button(
			onClick = remember(onDismiss) { NotificationSheetNotificationSheetClosure1x1x4x1(onDismiss) },
			modifier = with(scope) { Modifier.constrainAs(buttonRef, buttonConstraints) },
			shape = RoundedCornerShape(4.dp),
			colors = ButtonDefaults.buttonColors(containerColor = AssignTheme.colors.primaryContainer),
			content = `ComposableSingletons$NotificationSheetKt`.`lambda-1`
		)
		if (scope.helpersHashCode != helpersHashCode) {
			onHelpersChanged()
		}
	}
}
