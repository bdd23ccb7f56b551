/*
 * Exposes a feedback repository and local storage as plain JVM fields for the request screen,
 * adding no behaviour.
 */
package com.dravinor.video.wallpapers.ui.request

import app.base.viewmodel.ConfigViewModel
import d.a.a.a.network.api.FeedbackRepository
import app.settings.store.LocalStorage

class RequestViewModel internal constructor(
    @JvmField val feedbackRepository: FeedbackRepository,
    @JvmField val localStorage: LocalStorage
) : ConfigViewModel()
