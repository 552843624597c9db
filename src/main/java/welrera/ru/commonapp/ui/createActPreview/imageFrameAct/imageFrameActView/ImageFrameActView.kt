/*
 * Shows a bitmap under a translucent white overlay with a clear window: a circle for SEAL and a
 * rounded rectangle otherwise. The user can pan with one finger and pinch-zoom between 1x and 3x,
 * and the part inside the window can be exported as an image file. setImage must be called first:
 * it stores the bitmap, act type and extension and sizes the window, and onSizeChanged sizes it
 * again when the view changes. Touch handling, the scroll listener and the scale listener all
 * update the shared offsetX, offsetY and scale. clampOffsets bounds those values, and both draw
 * methods and both crop methods read them. exportActImage builds the crop and hands it to
 * ImageDownloadAndSaveHelper.
 */
package welrera.ru.commonapp.ui.createActPreview.imageFrameAct.imageFrameActView

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.min
import welrera.ru.commonapp.ui.createActPreview.util.CroppedImageType
import welrera.ru.commonapp.ui.createActPreview.util.ImageDownloadAndSaveHelper

class ImageFrameActView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet,
	defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

	private var sourceBitmap: Bitmap? = null

	/**
	 * Pan offset in view pixels, added to the centred bitmap position when drawing and cropping,
	 * and kept within the clampOffsets bounds.
	 */
	private var offsetX = 0f
	private var offsetY = 0f
	/**
	 * Position of the last applied drag step. Moves below the threshold leave it unchanged, so
	 * they add up.
	 */
	private var lastTouchX = 0f
	private var lastTouchY = 0f

	private var isDragging = false
	private var isScaling = false
	/**
	 * Set by any onScale call in the current gesture. Only then does onScaleEnd start the settle
	 * animation, and ACTION_UP resets it.
	 */
	private var hasScaled = false

	private val drawMatrix = Matrix()
	private val bitmapPaint = Paint()

	private val circleBorderPaint = Paint().apply {
		color = Color.BLUE
		style = Paint.Style.STROKE
		strokeWidth = 5f
		pathEffect = DashPathEffect(floatArrayOf(20f, 10f), 0f)
	}
	private var actType = CroppedImageType.NONE
	private var fileExtension = "jpg"

	/**
	 * Set by initCenter to 40% of the view width, e.g. 432 px on a 1080 px wide view.
	 */
	private var circleRadius = 0f

	private val rectBorderPaint = Paint().apply {
		color = Color.BLUE
		style = Paint.Style.STROKE
		strokeWidth = 5f
		pathEffect = DashPathEffect(floatArrayOf(20f, 10f), 0f)
	}

	private val overlayPaint = Paint().apply {
		color = Color.WHITE
		// An alpha of 142 out of 255 dims the image outside the window while leaving it visible.
		alpha = 142
	}

	private val frameRect = RectF()

	private val cornerRadius = 20f


	/**
	 * Zoom applied on top of the fit-to-view scale. onScale keeps it within 1..3.
	 */
	private var scale = 1f
	private var lastScale = 1f

	private val scaleDetector = ScaleGestureDetector(context, ScaleListener())
	private val gestureDetector = GestureDetector(context, ScrollListener())

	/**
	 * Centre of the circular window, set by initCenter to the view centre.
	 */
	private var center = PointF()





	@SuppressLint("ClickableViewAccessibility")
	override fun onTouchEvent(event: MotionEvent): Boolean {
		// Both detectors see every event before the manual handling below, so their listeners can
		// set isScaling before ACTION_MOVE checks it.
		scaleDetector.onTouchEvent(event)
		gestureDetector.onTouchEvent(event)

		when (event.actionMasked) {
			MotionEvent.ACTION_DOWN -> {
				if (event.pointerCount == 1 && !isScaling) {
					lastTouchX = event.x
					lastTouchY = event.y
					isDragging = true
				}
			}

			MotionEvent.ACTION_MOVE -> {
				if (isDragging && event.pointerCount == 1 && !isScaling) {
					val dx = event.x - lastTouchX
					val dy = event.y - lastTouchY

					// Ignore movements shorter than 2px
					if ((dx * dx + dy * dy) > 4f) {
						// The offset is clamped after being applied. lastTouch moves only here, so
						// a run of tiny moves still counts once their total passes 2 px.
						offsetX += dx
						offsetY += dy
						clampOffsets()
						lastTouchX = event.x
						lastTouchY = event.y
						invalidate()
					}
				}
			}

			MotionEvent.ACTION_POINTER_DOWN -> {
				// A second finger ends the manual drag so the pinch owns the gesture.
				isDragging = false
			}

			MotionEvent.ACTION_POINTER_UP -> {
				// pointerCount still includes the lifting finger, so 2 means one finger stays
				// down. Any further panning in this gesture goes through ScrollListener.
				if (event.pointerCount == 2) {
					isDragging = false
				}
			}

			MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
				isDragging = false
				isScaling = false
				hasScaled = false
			}
		}
		// Returning true keeps the view receiving the rest of the gesture.
		return true
	}

	@SuppressLint("DrawAllocation")
	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		if (actType == CroppedImageType.SEAL) {
			drawSealPreview(canvas)
		} else {
			drawSignaturePreview(canvas)
		}
	}

	/**
	 * Recomputes the window from the new size. Before setImage the act type is NONE, so the
	 * rectangle is used.
	 */
	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		if (actType == CroppedImageType.SEAL) {
			initCenter()
		} else {
			initFrameRect()
		}
	}

	private fun initCenter() {
		val viewWidth = width.toFloat()
		val viewHeight = height.toFloat()
		val centerX = viewWidth / 2f
		val centerY = viewHeight / 2f
		center.set(centerX, centerY)
		circleRadius = viewWidth * 0.4f
	}

	private fun initFrameRect() {
		val viewWidth = width.toFloat()
		val viewHeight = height.toFloat()

		val rectWidth = viewWidth * 0.8f
		val rectHeight = viewHeight * 0.2f

		// On a 1080x1920 view the window is 864x384, with its top-left corner at (108, 768).
		val rectLeft = (viewWidth - rectWidth) / 2f
		val rectTop = (viewHeight - rectHeight) / 2f

		frameRect.set(rectLeft, rectTop, rectLeft + rectWidth, rectTop + rectHeight)
	}

	/**
	 * Bounds each offset symmetrically by the larger of two values: half the zoomed-in excess of
	 * the view, or the scaled bitmap size times a limit factor. With a 1000x500 bitmap at scale 2
	 * on a 1080 px wide view, horizontalPadding is 2000*0.95=1900 and maxAllowedX is 540, so
	 * offsetX stays within ±1900.
	 */
	private fun clampOffsets() {
		val bitmap = sourceBitmap ?: return

		val scaledWidth = bitmap.width * scale
		val scaledHeight = bitmap.height * scale

		val limitFactorH = getHorizontalLimitFactor(scale)
		val limitFactorV = getVerticalLimitFactor(scale)

		val horizontalPadding = scaledWidth * limitFactorH
		val verticalPadding = scaledHeight * limitFactorV

		val maxAllowedX = (scale - 1) * width / 2f

		val maxAllowedY = (scale - 1) * height / 2f

		val allowedMaxX = maxOf(maxAllowedX, horizontalPadding)
		val allowedMinX = -allowedMaxX

		val allowedMaxY = maxOf(maxAllowedY, verticalPadding)
		val allowedMinY = -allowedMaxY

		offsetX = offsetX.coerceIn(allowedMinX, allowedMaxX)
		offsetY = offsetY.coerceIn(allowedMinY, allowedMaxY)
	}

	/**
	 * Computes the same bounds as clampOffsets but, instead of snapping, animates the offsets and
	 * scale to the clamped targets over 300 ms. The start values are captured first because
	 * applyAnimationFrame overwrites the fields on every frame.
	 */
	private fun animateClampOffsets() {
		val bitmap = sourceBitmap ?: return

		val scaledWidth = bitmap.width * scale
		val scaledHeight = bitmap.height * scale

		val limitFactorH = getHorizontalLimitFactor(scale)
		val limitFactorV = getVerticalLimitFactor(scale)

		val horizontalPadding = scaledWidth * limitFactorH
		val verticalPadding = scaledHeight * limitFactorV

		val maxAllowedX = (scale - 1) * width / 2f

		val maxAllowedY = (scale - 1) * height / 2f

		val allowedMaxX = maxOf(maxAllowedX, horizontalPadding)
		val allowedMinX = -allowedMaxX

		val allowedMaxY = maxOf(maxAllowedY, verticalPadding)
		val allowedMinY = -allowedMaxY

		val targetOffsetX = offsetX.coerceIn(allowedMinX, allowedMaxX)
		val targetOffsetY = offsetY.coerceIn(allowedMinY, allowedMaxY)
		val targetZoom = scale.coerceIn(1f, 3f)

		val startOffsetX = offsetX
		val startOffsetY = offsetY
		val startScale = scale
		val animator = ValueAnimator.ofFloat(0f, 1f).apply {
			duration = 300
			addUpdateListener { applyAnimationFrame(startOffsetX, targetOffsetX, startOffsetY, targetOffsetY, startScale, targetZoom, it) }
		}
		animator.start()
	}

	/**
	 * Scales the bitmap to fit the view times scale, centres it, shifts it by the offsets, then
	 * dims everything outside the circle. A 2000x1000 bitmap on a 1080x1080 view at scale 1 gets
	 * scaleFit 0.54 and is drawn at 1080x540 from (0, 270), before the offsets are added.
	 */
	private fun drawSealPreview(canvas: Canvas) {
		val bitmap = sourceBitmap ?: return

		val baseScaleX = width.toFloat() / bitmap.width.toFloat()
		val baseScaleY = height.toFloat() / bitmap.height.toFloat()

		val actualScaleX = baseScaleX * scale
		val actualScaleY = baseScaleY * scale

		val scaleFit = min(actualScaleX, actualScaleY)

		drawMatrix.reset()
		drawMatrix.postScale(scaleFit, scaleFit)
		drawMatrix.postTranslate(
			(width - bitmap.width * scaleFit) / 2f + offsetX,
			(height - bitmap.height * scaleFit) / 2f + offsetY
		)

		canvas.drawBitmap(bitmap, drawMatrix, bitmapPaint)

		// The overlay and the clearing circle are drawn in an offscreen layer, so CLEAR removes
		// only overlay pixels. Drawn straight onto the canvas, it would erase the bitmap as well.
		val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

		canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), overlayPaint)
		val eraserPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
			xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
		}
		canvas.drawCircle(center.x, center.y, circleRadius, eraserPaint)
		canvas.restoreToCount(saveCount)
		// The dashed border is drawn after the layer is merged, so it is not cleared.
		canvas.drawCircle(center.x, center.y, circleRadius, circleBorderPaint)
	}

	/**
	 * Uses the same placement and layering as drawSealPreview, with the rounded frameRect as the
	 * window.
	 */
	private fun drawSignaturePreview(canvas: Canvas) {
		val bitmap = sourceBitmap ?: return

		val baseScaleX = width.toFloat() / bitmap.width.toFloat()
		val baseScaleY = height.toFloat() / bitmap.height.toFloat()

		val actualScaleX = baseScaleX * scale
		val actualScaleY = baseScaleY * scale

		val scaleFit = min(actualScaleX, actualScaleY)

		drawMatrix.reset()
		drawMatrix.postScale(scaleFit, scaleFit)
		drawMatrix.postTranslate(
			(width - bitmap.width * scaleFit) / 2f + offsetX,
			(height - bitmap.height * scaleFit) / 2f + offsetY
		)

		canvas.drawBitmap(bitmap, drawMatrix, bitmapPaint)

		val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

		canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), overlayPaint)
		val eraserPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
			xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
		}
		canvas.drawRoundRect(frameRect, cornerRadius, cornerRadius, eraserPaint)
		canvas.restoreToCount(saveCount)
		canvas.drawRoundRect(frameRect, cornerRadius, cornerRadius, rectBorderPaint)
	}

	/**
	 * Renders a square of side 2*radius with the bitmap clipped to an inscribed circle. It uses
	 * the preview's scaleFit and offsets, centred on the output square rather than the view; a
	 * 1080 px wide view gives an 864x864 result.
	 */
	private fun createCircleCrop(): Bitmap? {
		val bitmap = sourceBitmap ?: return null

		val viewWidth = width.toFloat()

		val radius = viewWidth * 0.4f

		val centerX = radius
		val centerY = radius

		val baseScaleX = width.toFloat() / bitmap.width.toFloat()
		val baseScaleY = height.toFloat() / bitmap.height.toFloat()

		val actualScaleX = baseScaleX * scale
		val actualScaleY = baseScaleY * scale

		val scaleFit = min(actualScaleX, actualScaleY)

		val outputSize = (2 * radius).toInt()
		val result = Bitmap.createBitmap(outputSize, outputSize, Bitmap.Config.ARGB_8888)
		val canvas = Canvas(result)
		val path = Path().apply {
			addCircle(centerX, centerY, radius, Path.Direction.CW)
		}
		// White is painted before the clip, so the corners outside the circle stay white.
		canvas.drawColor(Color.WHITE)
		canvas.clipPath(path)
		val matrix = Matrix().apply {
			postScale(scaleFit, scaleFit)
			postTranslate(
				(outputSize - bitmap.width * scaleFit) / 2f + offsetX,
				(outputSize - bitmap.height * scaleFit) / 2f + offsetY
			)
		}

		canvas.drawBitmap(bitmap, matrix, Paint(Paint.ANTI_ALIAS_FLAG))
		return result
	}

	/**
	 * Builds a white-filled bitmap the size of the frame window, with the bitmap centred on it
	 * using the preview's scaleFit and offsets. No rounded clip is applied here.
	 */
	private fun createRectCrop(): Bitmap? {
		val bitmap = sourceBitmap ?: return null

		val viewWidth = width.toFloat()
		val viewHeight = height.toFloat()

		val rectWidth = viewWidth * 0.8f
		val rectHeight = viewHeight * 0.2f

		val baseScaleX = width.toFloat() / bitmap.width.toFloat()
		val baseScaleY = height.toFloat() / bitmap.height.toFloat()

		val actualScaleX = baseScaleX * scale
		val actualScaleY = baseScaleY * scale

		val scaleFit = min(actualScaleX, actualScaleY)

		// Requires a laid-out view: a width or height of 0 makes Bitmap.createBitmap throw.
		val result = Bitmap.createBitmap(rectWidth.toInt(), rectHeight.toInt(), Bitmap.Config.ARGB_8888)
		val canvas = Canvas(result)

		canvas.saveLayer(0f, 0f, rectWidth, rectHeight, null)
		canvas.drawColor(Color.WHITE)

		val matrix = Matrix().apply {
			postScale(scaleFit, scaleFit)
			postTranslate(
				(rectWidth - bitmap.width * scaleFit) / 2f + offsetX,
				(rectHeight - bitmap.height * scaleFit) / 2f + offsetY
			)
		}

		canvas.drawBitmap(bitmap, matrix, Paint(Paint.ANTI_ALIAS_FLAG))

		canvas.restore()

		return result
	}
	/**
	 * Fraction of the scaled bitmap width the image may move sideways. It falls linearly from 1 at
	 * scale 1 to 0.9 at scale 3, e.g. 0.95 at scale 2.
	 */
	private fun getHorizontalLimitFactor(scale: Float): Float {
		return when {
			scale <= 1f -> 1f
			scale >= 3f -> 0.90f
			else -> 1f - ((scale - 1f) / (3f - 1f)) * 0.1f
		}
	}

	/**
	 * Same shape as the horizontal factor but falls to 0.85, e.g. 0.925 at scale 2.
	 */
	private fun getVerticalLimitFactor(scale: Float): Float {
		return when {
			scale <= 1f -> 1f
			scale >= 3f -> 0.85f
			else -> 1f - ((scale - 1f) / (3f - 1f)) * 0.15f
		}
	}

	/**
	 * SEAL is cropped as a circle and any other type as a signature rectangle. The result is saved
	 * and its Uri returned; if no bitmap was set, null is returned without saving.
	 */
	suspend fun exportActImage(): Uri? {
		return if (actType == CroppedImageType.SEAL) {
			saveCircleImage(CroppedImageType.SEAL)
		} else {
			saveRectImage(CroppedImageType.SIGNATURE)
		}
	}

	private suspend fun saveCircleImage(type: CroppedImageType): Uri? {
		val bitmap = createCircleCrop() ?: return null
		// The format comes from the extension passed to setImage, so an unrecognised extension is
		// saved as JPEG.
		val format = ImageFormat.fromExtension(fileExtension)
		val downloadHelper = ImageDownloadAndSaveHelper
		val directory = downloadHelper.getCropDirectory(type)
		return downloadHelper.saveBitmapToFile(
			bitmap, directory, type, format,
		)
	}

	private suspend fun saveRectImage(type: CroppedImageType): Uri? {
		val bitmap = createRectCrop() ?: return null
		val format = ImageFormat.fromExtension(fileExtension)
		val downloadHelper = ImageDownloadAndSaveHelper
		val directory = downloadHelper.getCropDirectory(type)
		return downloadHelper.saveBitmapToFile(
			bitmap, directory, type, format,
		)
	}

	/**
	 * Sizes the window immediately from the current view size; if called before layout,
	 * onSizeChanged recomputes it later. Offsets and scale keep their previous values.
	 */
	fun setImage(bitmap: Bitmap, typeAddingAct: CroppedImageType, fileExtension: String) {
		sourceBitmap = bitmap
		actType = typeAddingAct
		this.fileExtension = fileExtension
		if (actType == CroppedImageType.SEAL) {
			initCenter()
		} else {
			initFrameRect()
		}
		invalidate()
	}

	private fun applyAnimationFrame(
		startOffsetX: Float,
		endOffsetX: Float,
		startOffsetY: Float,
		endOffsetY: Float,
		startScale: Float,
		endScale: Float,
		animation: ValueAnimator,
	) {
		val fraction = animation.animatedFraction

		// Linear interpolation: at fraction 0.5, going from offsetX 300 to 100 gives 200.
		offsetX = startOffsetX + (endOffsetX - startOffsetX) * fraction
		offsetY = startOffsetY + (endOffsetY - startOffsetY) * fraction
		scale = startScale + (endScale - startScale) * fraction

		invalidate()
	}

	private inner class ScrollListener : GestureDetector.SimpleOnGestureListener() {
		override fun onScroll(
			e1: MotionEvent,
			e2: MotionEvent,
			distanceX: Float,
			distanceY: Float
		): Boolean {
			// Acts only while neither a pinch nor the manual drag is running, e.g. after a pinch
			// ends with one finger still down, when isDragging has been cleared.
			if (!isScaling && !isDragging && e2.pointerCount == 1) {
				// distanceX is the previous position minus the current one, so subtracting it
				// moves the image with the finger.
				offsetX -= distanceX
				offsetY -= distanceY

				clampOffsets()

				invalidate()
			}
			return true
		}
	}

	private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
		override fun onScale(detector: ScaleGestureDetector): Boolean {
			isScaling = true
			hasScaled = true

			// Zoom is cumulative and clamped on each step: 2.8 times a factor of 1.2 gives 3.36,
			// which is stored as 3.
			scale *= detector.scaleFactor
			scale = scale.coerceIn(1f, 3f)

			clampOffsets()
			invalidate()
			return true
		}

		override fun onScaleEnd(detector: ScaleGestureDetector) {
			// Both flags are cleared so a finger left down can keep panning through
			// ScrollListener. The settle animation runs only if a scale step actually happened.
			isScaling = false
			isDragging = false
			lastScale = scale

			if (hasScaled) {
				animateClampOffsets()
			}
		}
	}
}
