/*
 * Carries the generic list type Gson needs to parse transfer detail arrays.
 */
package com.dranotix.tickets.transfer

import com.google.gson.reflect.TypeToken

class TmxTransferDialogModelProcessTransferDetailsResponseTypeClosure internal constructor() :
    TypeToken<List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>>()
