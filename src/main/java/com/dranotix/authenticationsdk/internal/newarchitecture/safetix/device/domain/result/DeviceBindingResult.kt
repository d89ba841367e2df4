/*
 * Names the binding outcome where success always holds a non-null DeviceKey and failure a
 * DeviceBindingError.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result

import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.DeviceKey

internal typealias DeviceBindingResult = BaseResult<DeviceKey, DeviceBindingError>
