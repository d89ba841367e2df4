package com.dranotix.purchase.internal.ui.checkout.javascriptinterface
