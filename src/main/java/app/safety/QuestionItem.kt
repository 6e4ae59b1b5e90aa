package app.safety

import app.search.model.Question

/**
 * Класс данных, представляющий вопрос и статус его раскрытия.
 */
data class QuestionItem(val question: Question, val isExpanded: Boolean)
