package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model
