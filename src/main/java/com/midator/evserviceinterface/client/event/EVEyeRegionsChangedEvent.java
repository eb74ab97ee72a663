/*
 * Converts eye-box parameters from a string map into integer preview rectangles for the left and
 * right eye. The constructor reads the normalized boxes and mirrors their X horizontally. It
 * multiplies them by the preview width and height, then applies a preview scale and translate
 * followed by a post-preview scale and translate. Results are computed once and held in fields,
 * while the native and normalized getters re-read the map on each call. When any of the eight
 * normalized inputs is missing, or a mirrored X falls below zero, every preview getter returns
 * null.
 */
package com.midator.evserviceinterface.client.event;

import java.math.BigDecimal;
import java.util.Map;

public class EVEyeRegionsChangedEvent extends EVBaseEvent {
	/**
	 * Map keys for the incoming parameters; each getter below reads the matching key and returns
	 * null when it is absent.
	 */
	public final static String native_left_x = "native_left_x";
	public final static String native_left_y = "native_left_y";
	public final static String native_left_w = "native_left_w";
	public final static String native_left_h = "native_left_h";
	public final static String native_right_x = "native_right_x";
	public final static String native_right_y = "native_right_y";
	public final static String native_right_w = "native_right_w";
	public final static String native_right_h = "native_right_h";
	public final static String normalized_left_x = "normalized_left_x";
	public final static String normalized_left_y = "normalized_left_y";
	public final static String normalized_left_w = "normalized_left_w";
	public final static String normalized_left_h = "normalized_left_h";
	public final static String normalized_right_x = "normalized_right_x";
	public final static String normalized_right_y = "normalized_right_y";
	public final static String normalized_right_w = "normalized_right_w";
	public final static String normalized_right_h = "normalized_right_h";
	public final static String preview_w = "preview_w";
	public final static String preview_h = "preview_h";
	public final static String preview_scale_x = "preview_scale_x";
	public final static String preview_scale_y = "preview_scale_y";
	public final static String preview_translate_x = "preview_translate_x";
	public final static String preview_translate_y = "preview_translate_y";
	public final static String post_preview_scale_x = "post_preview_scale_x";
	public final static String post_preview_scale_y = "post_preview_scale_y";
	public final static String post_preview_translate_x = "post_preview_translate_x";
	public final static String post_preview_translate_y = "post_preview_translate_y";

	/**
	 * Filled only by the constructor, and only when all eight original region values are non-null;
	 * otherwise every one stays null.
	 */
	private Integer previewLeftX;
	private Integer previewLeftY;
	private Integer previewLeftW;
	private Integer previewLeftH;
	private Integer previewRightX;
	private Integer previewRightY;
	private Integer previewRightW;
	private Integer previewRightH;

	public EVEyeRegionsChangedEvent(Map<String,String> params) {
		super(params);

		BigDecimal originalLeftX = getOriginalPreviewLeftX();
		BigDecimal originalLeftY = getOriginalPreviewLeftY();
		BigDecimal originalLeftW = getOriginalPreviewLeftW();
		BigDecimal originalLeftH = getOriginalPreviewLeftH();

		BigDecimal originalRightX = getOriginalPreviewRightX();
		BigDecimal originalRightY = getOriginalPreviewRightY();
		BigDecimal originalRightW = getOriginalPreviewRightW();
		BigDecimal originalRightH = getOriginalPreviewRightH();

		// All-or-nothing: a single missing value, or a negative one after mirroring, skips the
		// whole conversion and leaves both rectangles null.
		if (originalLeftH != null && originalLeftW != null && originalLeftX != null && originalLeftY != null
				&& originalRightX != null && originalRightY != null && originalRightW != null && originalRightH != null) {
			// Preview size, scale and translate values are used without null checks, so they must
			// be present whenever the eight region values are; a missing one would throw
			// NullPointerException.
			BigDecimal previewW = getPreviewW();
			BigDecimal previewH = getPreviewH();

			// Normalized values become preview units here; for example, a mirrored left X of 0.5
			// with preview_w 640 gives 320.
			float oLX = originalLeftX.multiply(previewW).floatValue();
			float oLY = originalLeftY.multiply(previewH).floatValue();
			float oLW = originalLeftW.multiply(previewW).floatValue();
			float oLH = originalLeftH.multiply(previewH).floatValue();
			float oRX = originalRightX.multiply(previewW).floatValue();
			float oRY = originalRightY.multiply(previewH).floatValue();
			float oRW = originalRightW.multiply(previewW).floatValue();
			float oRH = originalRightH.multiply(previewH).floatValue();

			float psX = getPreviewScaleX().floatValue();
			float psY = getPreviewScaleY().floatValue();
			float ptX = getPreviewTranslateX().floatValue();
			float ptY = getPreviewTranslateY().floatValue();
			float ppsX = getPostPreviewScaleX().floatValue();
			float ppsY = getPostPreviewScaleY().floatValue();
			float pptX = getPostPreviewTranslateX().floatValue();
			float pptY = getPostPreviewTranslateY().floatValue();
			
			// Positions get both scale and translate, while widths and heights get only the
			// scales, because a translation does not change size.
			previewLeftX = adjust(oLX, psX, ptX, ppsX, pptX);
			previewLeftY = adjust(oLY, psY, ptY, ppsY, pptY);
			previewLeftW = scale(oLW, psX, ppsX);
			previewLeftH = scale(oLH, psY, ppsY);
			previewRightX = adjust(oRX, psX, ptX, ppsX, pptX);
			previewRightY = adjust(oRY, psY, ptY, ppsY, pptY);
			previewRightW = scale(oRW, psX, ppsX);
			previewRightH = scale(oRH, psY, ppsY);
		}
	}

	/**
	 * Maps a coordinate through two scale-then-translate steps and rounds. Example: original 320,
	 * previewScale 2, previewTranslate 10, postPreviewScale 0.5, postPreviewTranslate 5 gives 640,
	 * then 650, then 325, then 330. A scale of zero or below is replaced by its reciprocal, so -2
	 * multiplies by -0.5. A scale of exactly 0 gives an infinite factor, and Math.round then
	 * returns Integer.MAX_VALUE or Integer.MIN_VALUE, or 0 when the original is 0 and the product
	 * is NaN.
	 */
	private static int adjust(float original, float previewScale, float previewTranslate, float postPreviewScale,
		float postPreviewTranslate) {
		original *= previewScale > 0f ? previewScale : (1f / previewScale);
		original += previewTranslate;
		original *= postPreviewScale > 0f ? postPreviewScale : (1f / postPreviewScale);
		original += postPreviewTranslate;
		return Math.round(original);
	}

	/**
	 * Same scaling as adjust but without translations; for example, a width of 192 with scales 2
	 * and 0.5 becomes 384 and then 192.
	 */
	private static int scale(float original, float previewScale, float postPreviewScale) {
		original *= previewScale > 0f ? previewScale : (1f / previewScale);
		original *= postPreviewScale > 0f ? postPreviewScale : (1f / postPreviewScale);
		return Math.round(original);
	}

	/**
	 * Native values are read only on request and take no part in the constructor's conversion.
	 */
	public BigDecimal getNativeLeftX() {
		return getParamAsBigDecimal(native_left_x);
	}
	public BigDecimal getNativeLeftY() {
		return getParamAsBigDecimal(native_left_y);
	}
	public BigDecimal getNativeLeftW() {
		return getParamAsBigDecimal(native_left_w);
	}
	public BigDecimal getNativeLeftH() {
		return getParamAsBigDecimal(native_left_h);
	}
	public BigDecimal getNativeRightX() {
		return getParamAsBigDecimal(native_right_x);
	}
	public BigDecimal getNativeRightY() {
		return getParamAsBigDecimal(native_right_y);
	}
	public BigDecimal getNativeRightW() {
		return getParamAsBigDecimal(native_right_w);
	}
	public BigDecimal getNativeRightH() {
		return getParamAsBigDecimal(native_right_h);
	}
	public BigDecimal getNormalizedLeftX() {
		return getParamAsBigDecimal(normalized_left_x);
	}
	public BigDecimal getNormalizedLeftY() {
		return getParamAsBigDecimal(normalized_left_y);
	}
	public BigDecimal getNormalizedLeftW() {
		return getParamAsBigDecimal(normalized_left_w);
	}
	public BigDecimal getNormalizedLeftH() {
		return getParamAsBigDecimal(normalized_left_h);
	}
	public BigDecimal getNormalizedRightX() {
		return getParamAsBigDecimal(normalized_right_x);
	}
	public BigDecimal getNormalizedRightY() {
		return getParamAsBigDecimal(normalized_right_y);
	}
	public BigDecimal getNormalizedRightW() {
		return getParamAsBigDecimal(normalized_right_w);
	}
	public BigDecimal getNormalizedRightH() {
		return getParamAsBigDecimal(normalized_right_h);
	}
	/**
	 * In the constructor, the preview width multiplies the normalized X and W, and the preview
	 * height multiplies Y and H.
	 */
	public BigDecimal getPreviewW() {
		return getParamAsBigDecimal(preview_w);
	}
	public BigDecimal getPreviewH() {
		return getParamAsBigDecimal(preview_h);
	}
	public BigDecimal getPreviewScaleX() {
		return getParamAsBigDecimal(preview_scale_x);
	}
	public BigDecimal getPreviewScaleY() {
		return getParamAsBigDecimal(preview_scale_y);
	}
	public BigDecimal getPreviewTranslateX() {
		return getParamAsBigDecimal(preview_translate_x);
	}
	public BigDecimal getPreviewTranslateY() {
		return getParamAsBigDecimal(preview_translate_y);
	}
	public BigDecimal getPostPreviewScaleX() {
		return getParamAsBigDecimal(post_preview_scale_x);
	}
	public BigDecimal getPostPreviewScaleY() {
		return getParamAsBigDecimal(post_preview_scale_y);
	}
	public BigDecimal getPostPreviewTranslateX() {
		return getParamAsBigDecimal(post_preview_translate_x);
	}
	public BigDecimal getPostPreviewTranslateY() {
		return getParamAsBigDecimal(post_preview_translate_y);
	}

	/**
	 * Mirrors the box horizontally as 1 - x - w, which is the old right edge measured from the
	 * other side; for example, x 0.2 and w 0.3 give 0.5. Returns null when either input is absent
	 * or the result is negative, that is, when x + w exceeds 1; zero is accepted.
	 */
	public BigDecimal getOriginalPreviewLeftX() {
		BigDecimal normalizedX = getNormalizedLeftX();
		BigDecimal normalizedW = getNormalizedLeftW();
		if ((normalizedX != null) && (normalizedW != null)) {
			BigDecimal reflectedX = BigDecimal.ONE.subtract(normalizedX).subtract(normalizedW);
			if (BigDecimal.ZERO.compareTo(reflectedX) <= 0) {
				return reflectedX;
			}
		}
		return null;
	}

	/**
	 * Y, width and height pass through unchanged; only X is mirrored.
	 */
	public BigDecimal getOriginalPreviewLeftY() {
		return getNormalizedLeftY();
	}

	public BigDecimal getOriginalPreviewLeftW() {
		return getNormalizedLeftW();
	}

	public BigDecimal getOriginalPreviewLeftH() {
		return getNormalizedLeftH();
	}

	/**
	 * Applies the same mirroring as the left eye to the right-eye box.
	 */
	public BigDecimal getOriginalPreviewRightX() {
		BigDecimal normalizedX = getNormalizedRightX();
		BigDecimal normalizedW = getNormalizedRightW();
		if ((normalizedX != null) && (normalizedW != null)) {
			BigDecimal reflectedX = BigDecimal.ONE.subtract(normalizedX).subtract(normalizedW);
			if (BigDecimal.ZERO.compareTo(reflectedX) <= 0) {
				return reflectedX;
			}
		}
		return null;
	}

	public BigDecimal getOriginalPreviewRightY() {
		return getNormalizedRightY();
	}

	public BigDecimal getOriginalPreviewRightW() {
		return getNormalizedRightW();
	}

	public BigDecimal getOriginalPreviewRightH() {
		return getNormalizedRightH();
	}

	/**
	 * Computed preview values; null when the constructor skipped the conversion.
	 */
	public Integer getPreviewLeftX() {
		return previewLeftX;
	}

	public Integer getPreviewLeftY() {
		return previewLeftY;
	}

	public Integer getPreviewLeftW() {
		return previewLeftW;
	}

	public Integer getPreviewLeftH() {
		return previewLeftH;
	}

	public Integer getPreviewRightX() {
		return previewRightX;
	}

	public Integer getPreviewRightY() {
		return previewRightY;
	}

	public Integer getPreviewRightW() {
		return previewRightW;
	}

	public Integer getPreviewRightH() {
		return previewRightH;
	}
}
