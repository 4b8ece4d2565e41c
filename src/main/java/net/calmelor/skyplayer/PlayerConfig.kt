package net.calmelor.skyplayer

import android.graphics.drawable.Drawable

import java.io.Serializable

/**
 * Настройки для скайплеера
 * @property speed Начальная скорость воспроизведения
 * @property currentTime Текущее время плеера в формате Unix time в миллисекундах
 * @property minTime Минимально доступное время для воспроизведения плеера в формате Unix time в миллисекундах
 * @property maxTime Максимальное задаваемое время в формате Unix time в миллисекундах
 * @property title Название канала
 * @property isMuteArchive Начальное состояния звука для плеера архива
 * @property watermarkImage изображение для водяного знака
 * @property access управление видимостью отдельных кнопок управления плеером
 * @property startOrientation начальное положение плеера
 * @property showDatePickerOnStartup если true, при инициализации плеера выведет диалог выбора времени
 * @property timeBarType отображение интерфейса навигации по таймлайну
 * @property startPlayState состояние плеера, когда скайплеер стал активным (изначально после инициализации либо после того как был неактивным)
 * Возможные значения:
 * null — не включать просмотр во время смены состояний
 * true — воспроизводить поток
 * false — останавливать воспроизведение / заморозить кадр
 * @property isEnabledBtnShareEvent Управление видимостью кнопки создания тэга (скриншота)
 * @property simpleVideoViewParameters Параметры для дополнительной настройки интерфейса плеера
 * @property useRtspUrl если true, используем стриминг RTSP, false работаем обычным плеером
 */
data class PlayerConfig(
    val speed: Float,
    val currentTime: Long,
    val minTime: Long,
    val title: String,
    var maxTime: Long,
    val isMuteArchive: Boolean,
    @Transient val watermarkImage: Drawable?,
    val access: Access,
    val startOrientation: Int,
    val showDatePickerOnStartup: Boolean,
    val timeBarType: TimerBarType,
    val startPlayState: Boolean?,
    val isEnabledBtnShareEvent: Boolean?,
    val simpleVideoViewParameters: SimpleVideoViewParameters?,
    val useRtspUrl: Boolean
) : Serializable
