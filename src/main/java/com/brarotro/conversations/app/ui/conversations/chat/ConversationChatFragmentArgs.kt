/*
 * Holds the ten arguments of the conversation chat screen and converts them to and from the two
 * containers Android navigation uses: a Bundle and a SavedStateHandle. Each property is written
 * under a key equal to its own name, and the companion's factories read the same keys back, so
 * renaming a key on one side alone breaks the round trip. Only conversationId is required; the
 * nine others default to null in the constructor and fall back to null when their key is absent.
 * Object-typed fields are stored as Parcelable or Serializable, chosen by checking the declared
 * class at run time.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brarotro.conversations.app.models.EmptyConversationData
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.Priority
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData
import com.brarotro.conversations.sdk.ui.chat.input.SocialDirectMessageData
import java.io.Serializable

/**
 * Navigation arguments of the conversation chat screen, passed via a `Bundle`
 * or a [androidx.lifecycle.SavedStateHandle].
 */
data class ConversationChatFragmentArgs(
  public val conversationId: String,
  public val customerName: String? = null,
  public val conversationChannel: ConversationChannel? = null,
  public val conversationStatus: ConversationStatus? = null,
  public val conversationPriority: Priority? = null,
  public val emptyConversationData: EmptyConversationData? = null,
  public val assignedAgentId: String? = null,
  public val socialDirectMessageData: SocialDirectMessageData? = null,
  public val emptyEmailConversationData: EmailMessageData? = null,
  public val templateId: String? = null,
) : NavArgs {
  /**
   * Builds a new Bundle for fromBundle to read with the same keys. Every String key is written
   * even when its value is null, so conversationId, customerName, assignedAgentId and templateId
   * are always present. On reading, a stored null gives the same result as an absent key.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("conversationId", this.conversationId)
    result.putString("customerName", this.customerName)
    // The check looks at the declared class, not the value, so it gives the same answer on every
    // call, and Parcelable wins when a type implements both. Enum classes take the Serializable
    // branch, because every Java enum is Serializable. If ConversationChannel implemented neither
    // interface, no key would be written and fromBundle would later return null for it.
    if (Parcelable::class.java.isAssignableFrom(ConversationChannel::class.java)) {
      // A null conversationChannel casts to a null Parcelable, so the key is still stored, holding
      // null, rather than skipped.
      result.putParcelable("conversationChannel", this.conversationChannel as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ConversationChannel::class.java)) {
      result.putSerializable("conversationChannel", this.conversationChannel as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(ConversationStatus::class.java)) {
      result.putParcelable("conversationStatus", this.conversationStatus as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ConversationStatus::class.java)) {
      result.putSerializable("conversationStatus", this.conversationStatus as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(Priority::class.java)) {
      result.putParcelable("conversationPriority", this.conversationPriority as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Priority::class.java)) {
      result.putSerializable("conversationPriority", this.conversationPriority as Serializable?)
    }
    // The same pattern repeats for each object field below, in constructor order. A non-null value
    // always passes the cast, because a branch is taken only when the declared type is assignable
    // to that interface.
    if (Parcelable::class.java.isAssignableFrom(EmptyConversationData::class.java)) {
      result.putParcelable("emptyConversationData", this.emptyConversationData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(EmptyConversationData::class.java)) {
      result.putSerializable("emptyConversationData",
          this.emptyConversationData as Serializable?)
    }
    // assignedAgentId is a plain string, so it needs no type check and is always written, as are
    // customerName and templateId.
    result.putString("assignedAgentId", this.assignedAgentId)
    if (Parcelable::class.java.isAssignableFrom(SocialDirectMessageData::class.java)) {
      result.putParcelable("socialDirectMessageData", this.socialDirectMessageData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SocialDirectMessageData::class.java)) {
      result.putSerializable("socialDirectMessageData",
          this.socialDirectMessageData as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(EmailMessageData::class.java)) {
      result.putParcelable("emptyEmailConversationData", this.emptyEmailConversationData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(EmailMessageData::class.java)) {
      result.putSerializable("emptyEmailConversationData",
          this.emptyEmailConversationData as Serializable?)
    }
    // templateId is written last, but the order of puts does not matter, since each value is later
    // looked up by its key.
    result.putString("templateId", this.templateId)
    return result
  }

  /**
   * Mirrors toBundle key for key, so fromSavedStateHandle can read the handle returned here. The
   * handle starts empty and holds only what the steps below set.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("conversationId", this.conversationId)
    result.set("customerName", this.customerName)
    // The same class checks as in toBundle choose the static type passed to set. Both branches
    // store the same object under the same key. As in toBundle, a type that implements neither
    // interface leaves its key unset.
    if (Parcelable::class.java.isAssignableFrom(ConversationChannel::class.java)) {
      result.set("conversationChannel", this.conversationChannel as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ConversationChannel::class.java)) {
      result.set("conversationChannel", this.conversationChannel as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(ConversationStatus::class.java)) {
      result.set("conversationStatus", this.conversationStatus as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ConversationStatus::class.java)) {
      result.set("conversationStatus", this.conversationStatus as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(Priority::class.java)) {
      result.set("conversationPriority", this.conversationPriority as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Priority::class.java)) {
      result.set("conversationPriority", this.conversationPriority as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(EmptyConversationData::class.java)) {
      result.set("emptyConversationData", this.emptyConversationData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(EmptyConversationData::class.java)) {
      result.set("emptyConversationData", this.emptyConversationData as Serializable?)
    }
    result.set("assignedAgentId", this.assignedAgentId)
    if (Parcelable::class.java.isAssignableFrom(SocialDirectMessageData::class.java)) {
      result.set("socialDirectMessageData", this.socialDirectMessageData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SocialDirectMessageData::class.java)) {
      result.set("socialDirectMessageData", this.socialDirectMessageData as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(EmailMessageData::class.java)) {
      result.set("emptyEmailConversationData", this.emptyEmailConversationData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(EmailMessageData::class.java)) {
      result.set("emptyEmailConversationData", this.emptyEmailConversationData as Serializable?)
    }
    result.set("templateId", this.templateId)
    return result
  }

  /**
   * Lists all ten properties in constructor order as name=value pairs. Nested objects print
   * through their own toString, and null values print as the word null.
   */
  override fun toString(): String {
    return "ConversationChatFragmentArgs(conversationId=${this.conversationId}, " +
        "customerName=${this.customerName}, conversationChannel=${this.conversationChannel}, " +
        "conversationStatus=${this.conversationStatus}, " +
        "conversationPriority=${this.conversationPriority}, " +
        "emptyConversationData=${this.emptyConversationData}, " +
        "assignedAgentId=${this.assignedAgentId}, " +
        "socialDirectMessageData=${this.socialDirectMessageData}, " +
        "emptyEmailConversationData=${this.emptyEmailConversationData}, " +
        "templateId=${this.templateId})"
  }

  public companion object {
    /**
     * JvmStatic makes the factories static methods on the class for Java callers, in addition to
     * access through the Kotlin companion.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ConversationChatFragmentArgs {
      // The bundle's class loader is replaced with this class's loader before any read. This lets
      // Parcelable and Serializable values of app and SDK classes be rebuilt when the bundle was
      // restored from a parcel.
      bundle.setClassLoader(ConversationChatFragmentArgs::class.java.classLoader)
      // conversationId is the only required argument. A missing key and a key holding null both
      // raise IllegalArgumentException, so the caller gets either a usable id or an exception,
      // never a partial instance. For example, a bundle from toBundle on an instance with id "c1"
      // passes, while an empty Bundle fails at the containsKey check. After the checks, the
      // compiler smart-casts the value to String, because every path that leaves it null has
      // thrown.
      val __conversationId : String?
      if (bundle.containsKey("conversationId")) {
        __conversationId = bundle.getString("conversationId")
        if (__conversationId == null) {
          throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
      }
      // An optional string reads as null both when its key is missing and when the key maps to
      // null, so callers cannot tell the two cases apart.
      val __customerName : String?
      if (bundle.containsKey("customerName")) {
        __customerName = bundle.getString("customerName")
      } else {
        __customerName = null
      }
      val __conversationChannel : ConversationChannel?
      if (bundle.containsKey("conversationChannel")) {
        // The interface check only guards the read. When the key is present and the type
        // implements neither interface, UnsupportedOperationException is thrown. An absent key
        // skips the check and yields null.
        if (Parcelable::class.java.isAssignableFrom(ConversationChannel::class.java) ||
            Serializable::class.java.isAssignableFrom(ConversationChannel::class.java)) {
          // Bundle.get returns the stored object untyped, and the nullable cast accepts null. A
          // value of another class stored under this key would throw ClassCastException here.
          __conversationChannel = bundle.get("conversationChannel") as ConversationChannel?
        } else {
          throw UnsupportedOperationException(ConversationChannel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __conversationChannel = null
      }
      val __conversationStatus : ConversationStatus?
      if (bundle.containsKey("conversationStatus")) {
        if (Parcelable::class.java.isAssignableFrom(ConversationStatus::class.java) ||
            Serializable::class.java.isAssignableFrom(ConversationStatus::class.java)) {
          __conversationStatus = bundle.get("conversationStatus") as ConversationStatus?
        } else {
          throw UnsupportedOperationException(ConversationStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __conversationStatus = null
      }
      val __conversationPriority : Priority?
      if (bundle.containsKey("conversationPriority")) {
        if (Parcelable::class.java.isAssignableFrom(Priority::class.java) ||
            Serializable::class.java.isAssignableFrom(Priority::class.java)) {
          __conversationPriority = bundle.get("conversationPriority") as Priority?
        } else {
          throw UnsupportedOperationException(Priority::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __conversationPriority = null
      }
      val __emptyConversationData : EmptyConversationData?
      if (bundle.containsKey("emptyConversationData")) {
        if (Parcelable::class.java.isAssignableFrom(EmptyConversationData::class.java) ||
            Serializable::class.java.isAssignableFrom(EmptyConversationData::class.java)) {
          __emptyConversationData = bundle.get("emptyConversationData") as EmptyConversationData?
        } else {
          throw UnsupportedOperationException(EmptyConversationData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __emptyConversationData = null
      }
      val __assignedAgentId : String?
      if (bundle.containsKey("assignedAgentId")) {
        __assignedAgentId = bundle.getString("assignedAgentId")
      } else {
        __assignedAgentId = null
      }
      val __socialDirectMessageData : SocialDirectMessageData?
      if (bundle.containsKey("socialDirectMessageData")) {
        if (Parcelable::class.java.isAssignableFrom(SocialDirectMessageData::class.java) ||
            Serializable::class.java.isAssignableFrom(SocialDirectMessageData::class.java)) {
          __socialDirectMessageData = bundle.get("socialDirectMessageData") as SocialDirectMessageData?
        } else {
          throw UnsupportedOperationException(SocialDirectMessageData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __socialDirectMessageData = null
      }
      val __emptyEmailConversationData : EmailMessageData?
      if (bundle.containsKey("emptyEmailConversationData")) {
        if (Parcelable::class.java.isAssignableFrom(EmailMessageData::class.java) ||
            Serializable::class.java.isAssignableFrom(EmailMessageData::class.java)) {
          __emptyEmailConversationData = bundle.get("emptyEmailConversationData") as EmailMessageData?
        } else {
          throw UnsupportedOperationException(EmailMessageData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __emptyEmailConversationData = null
      }
      val __templateId : String?
      if (bundle.containsKey("templateId")) {
        __templateId = bundle.getString("templateId")
      } else {
        __templateId = null
      }
      // Arguments are passed by position, so their order must match the constructor's parameter
      // order. Object fields of different types cannot be swapped without a compile error, but
      // customerName, assignedAgentId and templateId are all String? and could be swapped
      // silently.
      return ConversationChatFragmentArgs(__conversationId, __customerName, __conversationChannel,
          __conversationStatus, __conversationPriority, __emptyConversationData, __assignedAgentId,
          __socialDirectMessageData, __emptyEmailConversationData, __templateId)
    }

    /**
     * Reads the same keys from a SavedStateHandle under the same rules as fromBundle:
     * conversationId must be present and non-null, and every other value defaults to null when its
     * key is absent.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConversationChatFragmentArgs {
      val __conversationId : String?
      if (savedStateHandle.contains("conversationId")) {
        // The indexing operator is the handle's generic get, with the type parameter inferred from
        // the declared variable, here String.
        __conversationId = savedStateHandle["conversationId"]
        if (__conversationId == null) {
          throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value")
        }
      } else {
        // The message for a missing key matches fromBundle's exactly, while the null-value message
        // above differs from fromBundle's only by its missing trailing period.
        throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
      }
      val __customerName : String?
      if (savedStateHandle.contains("customerName")) {
        __customerName = savedStateHandle["customerName"]
      } else {
        __customerName = null
      }
      val __conversationChannel : ConversationChannel?
      if (savedStateHandle.contains("conversationChannel")) {
        if (Parcelable::class.java.isAssignableFrom(ConversationChannel::class.java) ||
            Serializable::class.java.isAssignableFrom(ConversationChannel::class.java)) {
          // As in fromBundle, the interface check only decides whether a present key may be read.
          // The value comes back through the handle's generic getter, typed as ConversationChannel
          // from the declared variable.
          __conversationChannel = savedStateHandle["conversationChannel"]
        } else {
          throw UnsupportedOperationException(ConversationChannel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __conversationChannel = null
      }
      val __conversationStatus : ConversationStatus?
      if (savedStateHandle.contains("conversationStatus")) {
        if (Parcelable::class.java.isAssignableFrom(ConversationStatus::class.java) ||
            Serializable::class.java.isAssignableFrom(ConversationStatus::class.java)) {
          __conversationStatus = savedStateHandle["conversationStatus"]
        } else {
          throw UnsupportedOperationException(ConversationStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __conversationStatus = null
      }
      val __conversationPriority : Priority?
      if (savedStateHandle.contains("conversationPriority")) {
        if (Parcelable::class.java.isAssignableFrom(Priority::class.java) ||
            Serializable::class.java.isAssignableFrom(Priority::class.java)) {
          __conversationPriority = savedStateHandle["conversationPriority"]
        } else {
          throw UnsupportedOperationException(Priority::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __conversationPriority = null
      }
      val __emptyConversationData : EmptyConversationData?
      if (savedStateHandle.contains("emptyConversationData")) {
        if (Parcelable::class.java.isAssignableFrom(EmptyConversationData::class.java) ||
            Serializable::class.java.isAssignableFrom(EmptyConversationData::class.java)) {
          __emptyConversationData = savedStateHandle["emptyConversationData"]
        } else {
          throw UnsupportedOperationException(EmptyConversationData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __emptyConversationData = null
      }
      val __assignedAgentId : String?
      if (savedStateHandle.contains("assignedAgentId")) {
        __assignedAgentId = savedStateHandle["assignedAgentId"]
      } else {
        __assignedAgentId = null
      }
      val __socialDirectMessageData : SocialDirectMessageData?
      if (savedStateHandle.contains("socialDirectMessageData")) {
        if (Parcelable::class.java.isAssignableFrom(SocialDirectMessageData::class.java) ||
            Serializable::class.java.isAssignableFrom(SocialDirectMessageData::class.java)) {
          __socialDirectMessageData = savedStateHandle["socialDirectMessageData"]
        } else {
          throw UnsupportedOperationException(SocialDirectMessageData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __socialDirectMessageData = null
      }
      // emptyEmailConversationData follows the same rule as the other object fields, with
      // EmailMessageData as the class whose interfaces are checked.
      val __emptyEmailConversationData : EmailMessageData?
      if (savedStateHandle.contains("emptyEmailConversationData")) {
        if (Parcelable::class.java.isAssignableFrom(EmailMessageData::class.java) ||
            Serializable::class.java.isAssignableFrom(EmailMessageData::class.java)) {
          __emptyEmailConversationData = savedStateHandle["emptyEmailConversationData"]
        } else {
          throw UnsupportedOperationException(EmailMessageData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __emptyEmailConversationData = null
      }
      val __templateId : String?
      if (savedStateHandle.contains("templateId")) {
        // templateId follows the optional-string rule: an absent key and a stored null both give
        // null.
        __templateId = savedStateHandle["templateId"]
      } else {
        __templateId = null
      }
      // Uses the same positional order as fromBundle, so instances built by either factory line up
      // with the keys written by toBundle and toSavedStateHandle.
      return ConversationChatFragmentArgs(__conversationId, __customerName, __conversationChannel,
          __conversationStatus, __conversationPriority, __emptyConversationData, __assignedAgentId,
          __socialDirectMessageData, __emptyEmailConversationData, __templateId)
    }
  }
}
