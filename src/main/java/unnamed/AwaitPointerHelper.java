/*
 * Static bridge functions for AwaitPointerEventScope. The unit conversions forward to
 * DensityConverter or SizeConverter with the scope as the density source. The invoke helpers run a
 * suspending block with the scope as its receiver. awaitPointerEventDefault fills in the default
 * pointer pass. Several entries are thin chains, such as invokeInScopeDefault to invokeInScope to
 * invokeBlock, so each public entry ends in one of a few real bodies.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.unit.DpRect;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public abstract class AwaitPointerHelper {
   /**
    * Ignores the scope and always returns the packed long form of Size zero; zeroSizeOrDefault
    * returns the same value through this method.
    */
   public static long zeroSize(AwaitPointerEventScope scope) {
      return Size.Companion.getZero_NH_jbRc();
   }

   /**
    * timeMillis is not read on this path. The block is invoked at once with the scope and the
    * caller's continuation, and its result, which may be a suspension marker, is returned
    * unchanged.
    */
   public static Object invokeInScope(AwaitPointerEventScope scope, long timeMillis, Function2 block, Continuation completion) {
      return invokeBlock(scope, timeMillis, block, completion);
   }

   public static Object invokeWithFallback(AwaitPointerEventScope scope, long timeMillis, Function2 block, Continuation completion) {
      return invokeBlockFallback(scope, timeMillis, block, completion);
   }

   public static long zeroSizeOrDefault(AwaitPointerEventScope scope) {
      return zeroSize(scope);
   }

   /**
    * Each conversion below passes the scope through unchanged, so all rounding and scaling happen
    * in the called converter. Sp and size values travel as packed longs.
    */
   public static int roundSpToPx(AwaitPointerEventScope scope, long value) {
      return DensityConverter.roundSpToPx(scope, value);
   }

   public static int roundDpToPx(AwaitPointerEventScope scope, float value) {
      return DensityConverter.roundDpToPx(scope, value);
   }

   public static float spToDp(AwaitPointerEventScope scope, long value) {
      return SizeConverter.spToDp(scope, value);
   }

   public static float pxToDp(AwaitPointerEventScope scope, float value) {
      return DensityConverter.pxToDp(scope, value);
   }

   public static float intPxToDp(AwaitPointerEventScope scope, int value) {
      return DensityConverter.intPxToDp(scope, value);
   }

   public static long sizeToDpSize(AwaitPointerEventScope scope, long value) {
      return DensityConverter.sizeToDpSize(scope, value);
   }

   public static float spToPx(AwaitPointerEventScope scope, long value) {
      return DensityConverter.spToPx(scope, value);
   }

   public static float dpToPx(AwaitPointerEventScope scope, float value) {
      return DensityConverter.dpToPx(scope, value);
   }

   public static Rect dpRectToRect(AwaitPointerEventScope scope, DpRect rect) {
      return DensityConverter.dpRectToRect(scope, rect);
   }

   public static long dpSizeToSize(AwaitPointerEventScope scope, long value) {
      return DensityConverter.dpSizeToSize(scope, value);
   }

   public static long dpToSp(AwaitPointerEventScope scope, float value) {
      return SizeConverter.dpToSp(scope, value);
   }

   public static long pxToSp(AwaitPointerEventScope scope, float value) {
      return DensityConverter.pxToSp(scope, value);
   }

   public static long intPxToSp(AwaitPointerEventScope scope, int value) {
      return DensityConverter.intPxToSp(scope, value);
   }

   public static Object invokeInScopeDefault(AwaitPointerEventScope scope, long timeMillis, Function2 block, Continuation completion) {
      return invokeInScope(scope, timeMillis, block, completion);
   }

   public static Object invokeWithFallbackDefault(AwaitPointerEventScope scope, long timeMillis, Function2 block, Continuation completion) {
      return invokeWithFallback(scope, timeMillis, block, completion);
   }

   /**
    * superMarker must be null. A non-null value means a super call with default arguments, which
    * this target rejects with UnsupportedOperationException.
    */
   public static Object awaitPointerEventDefault(AwaitPointerEventScope scope, PointerEventPass pass, Continuation completion, int defaultMask, Object superMarker) {
      if (superMarker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: awaitPointerEvent");
      }
      // Bit 0 of defaultMask means the caller left out pass. With mask 1 the call waits on
      // PointerEventPass.Main whatever pass holds; with mask 0 it uses the given pass.
      return scope.awaitPointerEvent((defaultMask & 1) != 0 ? PointerEventPass.Main : pass, completion);
   }

   public static Object invokeBlock(AwaitPointerEventScope scope, long timeMillis, Function2 block, Continuation completion) {
      return block.invoke(scope, completion);
   }

   /**
    * Same body as invokeBlock: timeMillis is likewise not read, and the block runs directly with
    * the scope as receiver.
    */
   public static Object invokeBlockFallback(AwaitPointerEventScope scope, long timeMillis, Function2 block, Continuation completion) {
      return block.invoke(scope, completion);
   }
}
