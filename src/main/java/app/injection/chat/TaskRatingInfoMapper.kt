package app.injection.chat

import app.converter.Converter
import app.task.TaskRatingInfo
import rating.TaskRatingInfoDto
import fenvitec.FenviTec

class TaskRatingInfoMapper : Converter<TaskRatingInfoDto, TaskRatingInfo> {

    /**
     * The smile state goes through FenviTec.fromValue. The button title is copied unchanged.
     */
    override fun convert(input: TaskRatingInfoDto): TaskRatingInfo {
        return TaskRatingInfo(
            FenviTec.fromValue(input.fenviTecState),
            input.buttonTitle
        )
    }
}
