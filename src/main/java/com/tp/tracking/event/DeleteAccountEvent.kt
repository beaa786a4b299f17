/*
 * Builds an analytics event for account deletion, carrying a deletion status, VIP status, age
 * range, event order, segment and session id under PropertyTag keys. Callers get a Builder from
 * builder(), chain setters, then call build(). build() passes the Builder to the private
 * constructor, whose init copies every builder value into the event's tagged fields. It then runs
 * the inherited validate() before handing the event back.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class DeleteAccountEvent private constructor(builder: Builder) : BaseEvent<DeleteAccountEvent.Builder>(builder) {
  @PropertyKey
  @PropertyTag(key = "tp_delete_status")
  private var status: StatusType? = null
  @PropertyKey
  @PropertyTag(key = "tp_account_vip")
  private var accountVip: StatusType? = null
  @PropertyTag(key = "tp_range_age")
  private var age: AgeUser? = null
  @PropertyKey
  @PropertyTag(key = "tp_event_order")
  private var eventOder: Int = 0
  @PropertyTag(key = "tp_iap_segment")
  private var userSegment: String? = null
  @PropertyKey
  @PropertyTag(key = "tp_cdp_sessionId")
  private var cdpSessionId: Long = 0

  /**
   * The copy runs once, at construction, so changing the Builder after build() has no effect on
   * the event already returned.
   */
  init {
    status = builder.status
    accountVip = builder.accountVip
    age = builder.ageUser
    eventOder = builder.eventOder
    userSegment = builder.userSegment
    cdpSessionId = builder.cdpSessionId
  }

  class Builder : BaseBuilder<Builder?>() {
    var status: StatusType? = null
    var accountVip: StatusType? = null
    var ageUser: AgeUser? = null
    /**
     * Stays 0, as cdpSessionId does, unless the matching setter is called.
     */
    var eventOder = 0
    var userSegment: String? = null
    var cdpSessionId: Long = 0

    fun status(statusType: StatusType): Builder {
      status = statusType
      return this
    }

    fun accountVip(accountVip: StatusType): Builder {
      this.accountVip = accountVip
      return this
    }

    fun ageUser(ageUser: AgeUser): Builder {
      // AGE_NONE is ignored, so ageUser stays at its earlier value, which is null if no other age
      // was set.
      if (ageUser != AgeUser.AGE_NONE) {
        this.ageUser = ageUser
      }
      return this
    }

    fun eventOrder(eventOder: Int): Builder {
      this.eventOder = eventOder
      return this
    }

    fun segmentUser(segmentUser: String?): Builder {
      userSegment = segmentUser
      return this
    }

    fun cdpSessionId(cdpSessionId: Long): Builder {
      this.cdpSessionId = cdpSessionId
      return this
    }

    fun build(): DeleteAccountEvent {
      // Validation runs on the finished instance, after every builder value has been copied in.
      val instance = DeleteAccountEvent(this)
      instance.validate()
      return instance
    }
  }

  companion object {
    fun builder(): Builder {
      return Builder()
    }
  }
}
