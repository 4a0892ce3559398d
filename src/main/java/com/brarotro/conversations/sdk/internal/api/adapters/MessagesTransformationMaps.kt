/*
 * Holds two lookup tables keyed by a pair of message channel and content type. One gives the
 * MessageContentData class for a pair, the other the MessageContent class. The tables are not
 * mirrors of each other: SMS appears only with TEXT in the first table but with six types in the
 * second, WhatsApp TEMPLATE appears only in the first, and CALLS and EMAIL appear only in the
 * second. Both maps are built once, when the object is first accessed, and are exposed only
 * through the read-only Map interface.
 */
package com.brarotro.conversations.sdk.internal.api.adapters

import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContent
import com.brarotro.conversations.sdk.models.messages.content.MessageContentData
import com.brarotro.conversations.sdk.models.messages.content.apple.AppleBusinessChatContent
import com.brarotro.conversations.sdk.models.messages.content.apple.AppleBusinessChatContentData
import com.brarotro.conversations.sdk.models.messages.content.calls.CallsContent
import com.brarotro.conversations.sdk.models.messages.content.email.EmailContent
import com.brarotro.conversations.sdk.models.messages.content.facebook.FacebookMessengerContent
import com.brarotro.conversations.sdk.models.messages.content.facebook.FacebookMessengerContentData
import com.brarotro.conversations.sdk.models.messages.content.google.GoogleBusinessMessagesContent
import com.brarotro.conversations.sdk.models.messages.content.google.GoogleBusinessMessagesContentData
import com.brarotro.conversations.sdk.models.messages.content.instagram.InstagramContent
import com.brarotro.conversations.sdk.models.messages.content.instagram.InstagramContentData
import com.brarotro.conversations.sdk.models.messages.content.internal.InternalContent
import com.brarotro.conversations.sdk.models.messages.content.internal.InternalContentData
import com.brarotro.conversations.sdk.models.messages.content.kakao.KakaoContent
import com.brarotro.conversations.sdk.models.messages.content.kakao.KakaoContentData
import com.brarotro.conversations.sdk.models.messages.content.line.LineContent
import com.brarotro.conversations.sdk.models.messages.content.line.LineContentData
import com.brarotro.conversations.sdk.models.messages.content.livechat.LivechatContent
import com.brarotro.conversations.sdk.models.messages.content.livechat.LivechatContentData
import com.brarotro.conversations.sdk.models.messages.content.rcs.RcsContent
import com.brarotro.conversations.sdk.models.messages.content.rcs.RcsContentData
import com.brarotro.conversations.sdk.models.messages.content.sms.SmsContent
import com.brarotro.conversations.sdk.models.messages.content.sms.SmsContentData
import com.brarotro.conversations.sdk.models.messages.content.telegram.TelegramContent
import com.brarotro.conversations.sdk.models.messages.content.telegram.TelegramContentData
import com.brarotro.conversations.sdk.models.messages.content.viber.ViberContent
import com.brarotro.conversations.sdk.models.messages.content.viber.ViberContentData
import com.brarotro.conversations.sdk.models.messages.content.viberbot.ViberBotContent
import com.brarotro.conversations.sdk.models.messages.content.viberbot.ViberBotContentData
import com.brarotro.conversations.sdk.models.messages.content.whatsapp.WhatsAppContent
import com.brarotro.conversations.sdk.models.messages.content.whatsapp.WhatsAppContentData

/**
 * Each entry line `A to B to C` groups left to right, so it becomes Pair(Pair(A, B), C), and mapOf
 * uses Pair(A, B) as the key. A lookup built from equal enum values finds that key because Pair
 * compares its components. If the same key were listed twice, mapOf would keep the later class, so
 * adding a line for a pair that already exists replaces the earlier entry without any error.
 */
object MessagesTransformationMaps {
    /**
     * Maps a channel and type pair to the MessageContentData subclass for that combination. A pair
     * that is not listed gives null from get; examples are SMS with IMAGE and any CALLS pair.
     * Viber Bot video and file entries use VIBER_BOT_VIDEO and VIBER_BOT_FILE rather than VIDEO
     * and FILE, so looking up VIBER_BOT with VIDEO finds nothing. In the same way, Facebook
     * templates are keyed by FACEBOOK_TEMPLATE and not by TEMPLATE.
     */
    val serializationMap: Map<Pair<MessageChannel, ContentType>, Class<out MessageContentData>> = mapOf(
        MessageChannel.SMS to ContentType.TEXT to SmsContentData.Text::class.java,
        MessageChannel.INTERNAL to ContentType.TEXT to InternalContentData.Text::class.java,
        MessageChannel.TELEGRAM to ContentType.TEXT to TelegramContentData.Text::class.java,
        MessageChannel.TELEGRAM to ContentType.IMAGE to TelegramContentData.Image::class.java,
        MessageChannel.TELEGRAM to ContentType.VIDEO to TelegramContentData.Video::class.java,
        MessageChannel.TELEGRAM to ContentType.AUDIO to TelegramContentData.Audio::class.java,
        MessageChannel.TELEGRAM to ContentType.DOCUMENT to TelegramContentData.Document::class.java,
        MessageChannel.APPLE_BUSINESS_CHAT to ContentType.TEXT to AppleBusinessChatContentData.Text::class.java,
        MessageChannel.APPLE_BUSINESS_CHAT to ContentType.IMAGE to AppleBusinessChatContentData.Image::class.java,
        MessageChannel.APPLE_BUSINESS_CHAT to ContentType.VIDEO to AppleBusinessChatContentData.Video::class.java,
        MessageChannel.APPLE_BUSINESS_CHAT to ContentType.AUDIO to AppleBusinessChatContentData.Audio::class.java,
        MessageChannel.APPLE_BUSINESS_CHAT to ContentType.DOCUMENT to AppleBusinessChatContentData.Document::class.java,
        MessageChannel.APPLE_BUSINESS_CHAT to ContentType.LOCATION to AppleBusinessChatContentData.Location::class.java,
        MessageChannel.LINE to ContentType.TEXT to LineContentData.Text::class.java,
        MessageChannel.LINE to ContentType.IMAGE to LineContentData.Image::class.java,
        MessageChannel.LINE to ContentType.VIDEO to LineContentData.Video::class.java,
        MessageChannel.LINE to ContentType.AUDIO to LineContentData.Audio::class.java,
        MessageChannel.LINE to ContentType.DOCUMENT to LineContentData.Document::class.java,
        MessageChannel.LINE to ContentType.LOCATION to LineContentData.Location::class.java,
        MessageChannel.WHATSAPP to ContentType.TEXT to WhatsAppContentData.Text::class.java,
        MessageChannel.WHATSAPP to ContentType.IMAGE to WhatsAppContentData.Image::class.java,
        MessageChannel.WHATSAPP to ContentType.VIDEO to WhatsAppContentData.Video::class.java,
        MessageChannel.WHATSAPP to ContentType.AUDIO to WhatsAppContentData.Audio::class.java,
        MessageChannel.WHATSAPP to ContentType.DOCUMENT to WhatsAppContentData.Document::class.java,
        MessageChannel.WHATSAPP to ContentType.LOCATION to WhatsAppContentData.Location::class.java,
        MessageChannel.WHATSAPP to ContentType.TEMPLATE to WhatsAppContentData.Template::class.java,
        MessageChannel.FACEBOOK_MESSENGER to ContentType.TEXT to FacebookMessengerContentData.Text::class.java,
        MessageChannel.FACEBOOK_MESSENGER to ContentType.IMAGE to FacebookMessengerContentData.Image::class.java,
        MessageChannel.FACEBOOK_MESSENGER to ContentType.VIDEO to FacebookMessengerContentData.Video::class.java,
        MessageChannel.FACEBOOK_MESSENGER to ContentType.AUDIO to FacebookMessengerContentData.Audio::class.java,
        MessageChannel.FACEBOOK_MESSENGER to ContentType.DOCUMENT to FacebookMessengerContentData.Document::class.java,
        MessageChannel.FACEBOOK_MESSENGER to ContentType.LOCATION to FacebookMessengerContentData.Location::class.java,
        MessageChannel.FACEBOOK_MESSENGER to ContentType.FACEBOOK_TEMPLATE to FacebookMessengerContentData.Template::class.java,
        MessageChannel.FACEBOOK_MESSENGER to ContentType.PRIVATE_REPLY_TO_SOCIAL_COMMENT to FacebookMessengerContentData.FacebookCommentReply::class.java,
        MessageChannel.RCS to ContentType.TEXT to RcsContentData.Text::class.java,
        MessageChannel.RCS to ContentType.IMAGE to RcsContentData.Image::class.java,
        MessageChannel.RCS to ContentType.VIDEO to RcsContentData.Video::class.java,
        MessageChannel.RCS to ContentType.AUDIO to RcsContentData.Audio::class.java,
        MessageChannel.RCS to ContentType.DOCUMENT to RcsContentData.Document::class.java,
        MessageChannel.RCS to ContentType.LOCATION to RcsContentData.Location::class.java,
        MessageChannel.VIBER to ContentType.TEXT to ViberContentData.Text::class.java,
        MessageChannel.VIBER to ContentType.IMAGE to ViberContentData.Image::class.java,
        MessageChannel.VIBER to ContentType.VIDEO to ViberContentData.Video::class.java,
        MessageChannel.VIBER to ContentType.AUDIO to ViberContentData.Audio::class.java,
        MessageChannel.VIBER to ContentType.DOCUMENT to ViberContentData.Document::class.java,
        MessageChannel.VIBER to ContentType.LOCATION to ViberContentData.Location::class.java,
        MessageChannel.VIBER to ContentType.FILE to ViberContentData.File::class.java,
        MessageChannel.VIBER_BOT to ContentType.TEXT to ViberBotContentData.Text::class.java,
        MessageChannel.VIBER_BOT to ContentType.IMAGE to ViberBotContentData.Image::class.java,
        MessageChannel.VIBER_BOT to ContentType.VIBER_BOT_VIDEO to ViberBotContentData.Video::class.java,
        MessageChannel.VIBER_BOT to ContentType.LOCATION to ViberBotContentData.Location::class.java,
        MessageChannel.VIBER_BOT to ContentType.VIBER_BOT_FILE to ViberBotContentData.File::class.java,
        MessageChannel.LIVE_CHAT to ContentType.TEXT to LivechatContentData.Text::class.java,
        MessageChannel.LIVE_CHAT to ContentType.IMAGE to LivechatContentData.Image::class.java,
        MessageChannel.LIVE_CHAT to ContentType.VIDEO to LivechatContentData.Video::class.java,
        MessageChannel.LIVE_CHAT to ContentType.AUDIO to LivechatContentData.Audio::class.java,
        MessageChannel.LIVE_CHAT to ContentType.DOCUMENT to LivechatContentData.Document::class.java,
        MessageChannel.GOOGLE_BUSINESS_MESSAGES to ContentType.TEXT to GoogleBusinessMessagesContentData.Text::class.java,
        MessageChannel.KAKAO_SANGDAM to ContentType.TEXT to KakaoContentData.Text::class.java,
        MessageChannel.KAKAO_SANGDAM to ContentType.IMAGE to KakaoContentData.Image::class.java,
        MessageChannel.INSTAGRAM_MESSAGING to ContentType.TEXT to InstagramContentData.Text::class.java,
        MessageChannel.INSTAGRAM_MESSAGING to ContentType.IMAGE to InstagramContentData.Image::class.java,
    )

    /**
     * Maps a channel and type pair to the MessageContent subclass for that combination. It covers
     * more pairs than the table above, such as Live Chat survey and quick reply types, Viber Bot
     * stickers, carousels and events, Instagram postbacks, shares and story mentions, and every
     * call event type. The EMAIL entry points at EmailContent itself rather than at a nested
     * class. As in the table above, a pair that is not listed yields null from get.
     */
    val deserializationMap: Map<Pair<MessageChannel, ContentType>, Class<out MessageContent>> = mapOf(
        MessageChannel.SMS to ContentType.TEXT to SmsContent.Text::class.java,
        MessageChannel.SMS to ContentType.IMAGE to SmsContent.Image::class.java,
        MessageChannel.SMS to ContentType.VIDEO to SmsContent.Video::class.java,
        MessageChannel.SMS to ContentType.AUDIO to SmsContent.Audio::class.java,
        MessageChannel.SMS to ContentType.DOCUMENT to SmsContent.Document::class.java,
        MessageChannel.SMS to ContentType.LOCATION to SmsContent.Location::class.java,
        MessageChannel.INTERNAL to ContentType.TEXT to InternalContent.Text::class.java,
        MessageChannel.TELEGRAM to ContentType.TEXT to TelegramContent.Text::class.java,
        MessageChannel.TELEGRAM to ContentType.IMAGE to TelegramContent.Image::class.java,
        MessageChannel.TELEGRAM to ContentType.VIDEO to TelegramContent.Video::class.java,
        MessageChannel.TELEGRAM to ContentType.AUDIO to TelegramContent.Audio::class.java,
        MessageChannel.TELEGRAM to ContentType.DOCUMENT to TelegramContent.Document::class.java,
        MessageChannel.APPLE_BUSINESS_CHAT to ContentType.TEXT to AppleBusinessChatContent.Text::class.java,
        MessageChannel.APPLE_BUSINESS_CHAT to ContentType.IMAGE to AppleBusinessChatContent.Image::class.java,
        MessageChannel.APPLE_BUSINESS_CHAT to ContentType.VIDEO to AppleBusinessChatContent.Video::class.java,
        MessageChannel.APPLE_BUSINESS_CHAT to ContentType.AUDIO to AppleBusinessChatContent.Audio::class.java,
        MessageChannel.APPLE_BUSINESS_CHAT to ContentType.DOCUMENT to AppleBusinessChatContent.Document::class.java,
        MessageChannel.APPLE_BUSINESS_CHAT to ContentType.LOCATION to AppleBusinessChatContent.Location::class.java,
        MessageChannel.LINE to ContentType.TEXT to LineContent.Text::class.java,
        MessageChannel.LINE to ContentType.IMAGE to LineContent.Image::class.java,
        MessageChannel.LINE to ContentType.VIDEO to LineContent.Video::class.java,
        MessageChannel.LINE to ContentType.AUDIO to LineContent.Audio::class.java,
        MessageChannel.LINE to ContentType.DOCUMENT to LineContent.Document::class.java,
        MessageChannel.LINE to ContentType.LOCATION to LineContent.Location::class.java,
        MessageChannel.WHATSAPP to ContentType.TEXT to WhatsAppContent.Text::class.java,
        MessageChannel.WHATSAPP to ContentType.IMAGE to WhatsAppContent.Image::class.java,
        MessageChannel.WHATSAPP to ContentType.VIDEO to WhatsAppContent.Video::class.java,
        MessageChannel.WHATSAPP to ContentType.AUDIO to WhatsAppContent.Audio::class.java,
        MessageChannel.WHATSAPP to ContentType.DOCUMENT to WhatsAppContent.Document::class.java,
        MessageChannel.WHATSAPP to ContentType.LOCATION to WhatsAppContent.Location::class.java,
        MessageChannel.WHATSAPP to ContentType.CONTACT to WhatsAppContent.Contact::class.java,
        MessageChannel.FACEBOOK_MESSENGER to ContentType.TEXT to FacebookMessengerContent.Text::class.java,
        MessageChannel.FACEBOOK_MESSENGER to ContentType.IMAGE to FacebookMessengerContent.Image::class.java,
        MessageChannel.FACEBOOK_MESSENGER to ContentType.VIDEO to FacebookMessengerContent.Video::class.java,
        MessageChannel.FACEBOOK_MESSENGER to ContentType.AUDIO to FacebookMessengerContent.Audio::class.java,
        MessageChannel.FACEBOOK_MESSENGER to ContentType.DOCUMENT to FacebookMessengerContent.Document::class.java,
        MessageChannel.FACEBOOK_MESSENGER to ContentType.LOCATION to FacebookMessengerContent.Location::class.java,
        MessageChannel.FACEBOOK_MESSENGER to ContentType.FACEBOOK_TEMPLATE to FacebookMessengerContent.Template::class.java,
        MessageChannel.FACEBOOK_MESSENGER to ContentType.PRIVATE_REPLY_TO_SOCIAL_COMMENT to FacebookMessengerContent.FacebookCommentReply::class.java,
        MessageChannel.RCS to ContentType.TEXT to RcsContent.Text::class.java,
        MessageChannel.RCS to ContentType.IMAGE to RcsContent.Image::class.java,
        MessageChannel.RCS to ContentType.VIDEO to RcsContent.Video::class.java,
        MessageChannel.RCS to ContentType.AUDIO to RcsContent.Audio::class.java,
        MessageChannel.RCS to ContentType.DOCUMENT to RcsContent.Document::class.java,
        MessageChannel.RCS to ContentType.LOCATION to RcsContent.Location::class.java,
        MessageChannel.VIBER to ContentType.TEXT to ViberContent.Text::class.java,
        MessageChannel.VIBER to ContentType.IMAGE to ViberContent.Image::class.java,
        MessageChannel.VIBER to ContentType.VIDEO to ViberContent.Video::class.java,
        MessageChannel.VIBER to ContentType.AUDIO to ViberContent.Audio::class.java,
        MessageChannel.VIBER to ContentType.DOCUMENT to ViberContent.Document::class.java,
        MessageChannel.VIBER to ContentType.LOCATION to ViberContent.Location::class.java,
        MessageChannel.VIBER to ContentType.FILE to ViberContent.File::class.java,
        MessageChannel.VIBER_BOT to ContentType.TEXT to ViberBotContent.Text::class.java,
        MessageChannel.VIBER_BOT to ContentType.IMAGE to ViberBotContent.Image::class.java,
        MessageChannel.VIBER_BOT to ContentType.VIBER_BOT_VIDEO to ViberBotContent.Video::class.java,
        MessageChannel.VIBER_BOT to ContentType.LOCATION to ViberBotContent.Location::class.java,
        MessageChannel.VIBER_BOT to ContentType.VIBER_BOT_FILE to ViberBotContent.File::class.java,
        MessageChannel.VIBER_BOT to ContentType.URL to ViberBotContent.Url::class.java,
        MessageChannel.VIBER_BOT to ContentType.VIBER_BOT_STICKER to ViberBotContent.Sticker::class.java,
        MessageChannel.VIBER_BOT to ContentType.CONTACT to ViberBotContent.Contact::class.java,
        MessageChannel.VIBER_BOT to ContentType.VIBER_BOT_CAROUSEL to ViberBotContent.Carousel::class.java,
        MessageChannel.VIBER_BOT to ContentType.VIBER_BOT_EVENT to ViberBotContent.Event::class.java,
        MessageChannel.LIVE_CHAT to ContentType.TEXT to LivechatContent.Text::class.java,
        MessageChannel.LIVE_CHAT to ContentType.IMAGE to LivechatContent.Image::class.java,
        MessageChannel.LIVE_CHAT to ContentType.VIDEO to LivechatContent.Video::class.java,
        MessageChannel.LIVE_CHAT to ContentType.AUDIO to LivechatContent.Audio::class.java,
        MessageChannel.LIVE_CHAT to ContentType.DOCUMENT to LivechatContent.Document::class.java,
        MessageChannel.LIVE_CHAT to ContentType.SURVEY_RESPONSE to LivechatContent.SurveyResponse::class.java,
        MessageChannel.LIVE_CHAT to ContentType.SURVEY_REQUEST to LivechatContent.SurveyRequest::class.java,
        MessageChannel.LIVE_CHAT to ContentType.LC_QUICK_REPLY to LivechatContent.QuickReply::class.java,
        MessageChannel.GOOGLE_BUSINESS_MESSAGES to ContentType.TEXT to GoogleBusinessMessagesContent.Text::class.java,
        MessageChannel.CALLS to ContentType.CALL to CallsContent.Call::class.java,
        MessageChannel.CALLS to ContentType.CALL_FILE to CallsContent.File::class.java,
        MessageChannel.CALLS to ContentType.CALL_HANGUP to CallsContent.HangUp::class.java,
        MessageChannel.CALLS to ContentType.CALL_START to CallsContent.Start::class.java,
        MessageChannel.CALLS to ContentType.CALL_TRANSCRIPT to CallsContent.Transcript::class.java,
        MessageChannel.CALLS to ContentType.VIDEO_CALL to CallsContent.Video::class.java,
        MessageChannel.CALLS to ContentType.VOICE_CALL to CallsContent.Voice::class.java,
        MessageChannel.KAKAO_SANGDAM to ContentType.TEXT to KakaoContent.Text::class.java,
        MessageChannel.KAKAO_SANGDAM to ContentType.IMAGE to KakaoContent.Image::class.java,
        MessageChannel.KAKAO_SANGDAM to ContentType.VIDEO to KakaoContent.Video::class.java,
        MessageChannel.KAKAO_SANGDAM to ContentType.AUDIO to KakaoContent.Audio::class.java,
        MessageChannel.KAKAO_SANGDAM to ContentType.FILE to KakaoContent.File::class.java,
        MessageChannel.INSTAGRAM_MESSAGING to ContentType.TEXT to InstagramContent.Text::class.java,
        MessageChannel.INSTAGRAM_MESSAGING to ContentType.IMAGE to InstagramContent.Image::class.java,
        MessageChannel.INSTAGRAM_MESSAGING to ContentType.VIDEO to InstagramContent.Video::class.java,
        MessageChannel.INSTAGRAM_MESSAGING to ContentType.AUDIO to InstagramContent.Audio::class.java,
        MessageChannel.INSTAGRAM_MESSAGING to ContentType.LOCATION to InstagramContent.Location::class.java,
        MessageChannel.INSTAGRAM_MESSAGING to ContentType.FILE to InstagramContent.File::class.java,
        MessageChannel.INSTAGRAM_MESSAGING to ContentType.URL to InstagramContent.Url::class.java,
        MessageChannel.INSTAGRAM_MESSAGING to ContentType.POSTBACK to InstagramContent.Postback::class.java,
        MessageChannel.INSTAGRAM_MESSAGING to ContentType.PRODUCT to InstagramContent.Product::class.java,
        MessageChannel.INSTAGRAM_MESSAGING to ContentType.SHARE to InstagramContent.Share::class.java,
        MessageChannel.INSTAGRAM_MESSAGING to ContentType.STORY_MENTION to InstagramContent.StoryMention::class.java,
        MessageChannel.INSTAGRAM_MESSAGING to ContentType.INSTAGRAM_STICKER to InstagramContent.Sticker::class.java,
        MessageChannel.INSTAGRAM_MESSAGING to ContentType.INSTAGRAM_TEMPLATE to InstagramContent.Template::class.java,
        MessageChannel.EMAIL to ContentType.EMAIL to EmailContent::class.java,
    )
}
