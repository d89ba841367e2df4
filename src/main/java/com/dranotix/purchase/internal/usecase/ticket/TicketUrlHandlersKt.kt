package com.dranotix.purchase.internal.usecase.ticket
