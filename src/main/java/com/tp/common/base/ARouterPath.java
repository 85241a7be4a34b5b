/*
 * Holds the app's route strings, grouped by module, each starting with a module segment such as
 * /survey, /case or /mine, along with the suffix pieces from which survey widget routes are built.
 * Widget routes join SURVEY_GROUP or CHILD_FLAG to a kind, so a change to SURVEY_GROUP moves every
 * widget route built from it. Two arrays gather related routes: the QR code decoders and the chat
 * sheet actions.
 */
package com.tp.common.base;

/**
 * Every member is a static final string or string array.
 */
public class ARouterPath {

    /**************************************            module-app  start               ********************************************/
    public static final String MainActivity = "/app/com/tp/mainActivity";
    /**
     * App module routes sit under the /app segment.
     */
    public static final String AccountLoginActivity = "/app/com/tp/AccountLoginActivity";
    public static final String ChooseRelativesActivity = "/app/com/tp/ChooseRelativesActivity";

    /**
     * 扫码识别 解码器路由
     */
    public static final String[] QRCodeDecoders = {
            "/mine/com/tp/EnterGroupDecoder",  // 实现IQRCodeDecoder规范的类
            "/mine/com/tp/NCovDecoder"  // 实现IQRCodeDecoder规范的类
    };
    /**************************************            module-app  end              ********************************************/

    /**************************************      module-firstPage  start          ********************************************/
    public static final String FirstPageFragment = "/firstPage/com/tp/fragment";
    public static final String OlderPageActivity = "/firstPage/com/tp/olderPageActivity";
    /**************************************         module-firstPage                 ********************************************/


    /**************************************        module-survey  start            ********************************************/
    public static final String SurveyFragment = "/survey/com/tp/fragment";
    /**
     * The survey screen routes are written out in full rather than built from SURVEY_GROUP, so a
     * change to SURVEY_GROUP leaves them as they are.
     */
    public static final String filterSurveyFragment = "/survey/com/tp/filterSurveyFragment";
    public static final String ProjectSurveyListFragment = "/survey/com/tp/projectSurveyListFragment";
    public static final String ProjectSurveyListActivity = "/survey/com/tp/projectSurveyListActivity";
    public static final String docSurveyProvider = "/survey/com/tp/docSurveyProvider";
    public static final String SurveyActivity = "/survey/com/tp/surveyActivity";
    public static final String DiaryDetailActivity = "/survey/com/tp/DiaryDetailActivity";
    /**
     * A separate route from TITLE_WIDGET, which is /survey/com/tp/diary-Title.
     */
    public static final String surveyTitle = "/survey/com/tp/surveyTitle";
    public static final String PatientSurveyActivity = "/survey/com/tp/PatientSurveyActivity";
    public static final String AnswerCodeActivity = "/survey/com/tp/AnswerCodeActivity";
    public static final String DiaryListActivity = "/survey/com/tp/DiaryListActivity";
    public static final String TwoCodeSurveyActivity = "/survey/com/tp/TwoCodeSurveyActivity";
    public static final String DocSurveyDetailActivity = "/survey/com/tp/DocSurveyDetailActivity";
    public static final String LookDocSurveyDetailActivity = "/survey/com/tp/LookDocSurveyDetailActivity";
    public static final String LookPatientSurveyActivity = "/survey/com/tp/LookPatientSurveyActivity";


    /**************************************            module-survey  flag.     ********************************************/
    public static final String SURVEY_GROUP = "/survey/com/tp/";
    /**
     * Appended to a route to mark a variant; e.g. CHILD_TABLE_OPEN_CHOICE_REPEATS_WIDGET becomes
     * /survey/com/tp/child-open-choiceRepeats-extra.
     */
    public static final String EXTRA_FLAG = "-extra";
    /**
     * Ends in a hyphen, not a slash, so e.g. CHILD_STRING_WIDGET is /survey/com/tp/child-string.
     */
    public static final String CHILD_FLAG = SURVEY_GROUP + "child-";
    /**
     * Not a route by itself; joined to SURVEY_GROUP it gives TITLE_WIDGET,
     * /survey/com/tp/diary-Title.
     */
    public static final String DIARY_TITLE = "diary-Title";  //日记标题 控件类型

    // 控件路由
    public static final String TITLE_WIDGET = SURVEY_GROUP + DIARY_TITLE;               // 标题 控件
    /**
     * Each widget route is SURVEY_GROUP plus a kind, e.g. /survey/com/tp/choice; two widgets with
     * the same kind would share one route.
     */
    public static final String CHOICE_WIDGET = SURVEY_GROUP + "choice";                 // 单选题  控件
    public static final String OPEN_CHOICE_WIDGET = SURVEY_GROUP + "open-choice";       // 开放题 单选 控件
    public static final String TEXT_WIDGET = SURVEY_GROUP + "text";                     // 文本题  控件
    /**
     * Split over two lines but built the same way: /survey/com/tp/choiceRepeats.
     */
    public static final String CHOICE_REPEATS_WIDGET =
            SURVEY_GROUP + "choiceRepeats";     // 多项选择 控件
    public static final String OPEN_CHOICE_REPEATS_WIDGET = SURVEY_GROUP + "open-choiceRepeats";// 开放题 多项选择 控件
    public static final String TABLE_WIDGET = SURVEY_GROUP + "table";                // 表格题  控件
    /**
     * /survey/com/tp/open-choice-table, which is separate from CHOICE_TABLE_WIDGET,
     * /survey/com/tp/choice-table.
     */
    public static final String OPEN_CHOICE_TABLE_WIDGET = SURVEY_GROUP + "open-choice-table";     // 开放表格 控件
    public static final String SWITCH_WIDGET = SURVEY_GROUP + "switch-widget";          // swicth题型 控件
    /**
     * The same text is written out again inside SWITCH_WIDGET above, so a change to one is not
     * carried to the other.
     */
    public static final String SWITCH_WIDGET_TYPE = "switch-widget";                    // swicth题型 组件kind判断用

    // 子类组件
    public static final String DECIMAL_WIDGET = SURVEY_GROUP + "decimal";                  // 小数
    /**
     * /survey/com/tp/integer; the child version is /survey/com/tp/child-integer.
     */
    public static final String INTEGER_WIDGET = SURVEY_GROUP + "integer";                  // 整数
    public static final String STRING_WIDGET = SURVEY_GROUP + "string";                    // 字符
    public static final String QUANTITY_WIDGET = SURVEY_GROUP + "quantity";                // 数量
    public static final String CHOICE_TABLE_WIDGET = SURVEY_GROUP + "choice-table"; // 表格组件内部 单选多选 判断用
    public static final String CHILD_STRING_WIDGET = CHILD_FLAG + "string";                 // 多项选择 字符
    public static final String CHILD_INTEGER_WIDGET = CHILD_FLAG + "integer";               // 多项选择  整数
    /**
     * /survey/com/tp/child-scale, which has no top-level counterpart in this class.
     */
    public static final String CHILD_SCALE_WIDGET = CHILD_FLAG + "scale";
    public static final String CHILD_DECIMAL_WIDGET = CHILD_FLAG + "decimal";               // 多项选择 小数
    public static final String CHILD_QUANTITY_WIDGET = CHILD_FLAG + "quantity";             // 多项选择 数量
    public static final String CHILD_CHOICE_WIDGET = CHILD_FLAG + "choice";                 // 多项选择 单选子item
    public static final String CHILD_OPEN_CHOICE_REPEATS_WIDGET = CHILD_FLAG + "open-choiceRepeats"; // 多项选择 多选子item
    /**
     * Built from CHILD_OPEN_CHOICE_REPEATS_WIDGET, so it follows any change to that route.
     */
    public static final String CHILD_TABLE_OPEN_CHOICE_REPEATS_WIDGET = CHILD_OPEN_CHOICE_REPEATS_WIDGET + EXTRA_FLAG; // 多项选择 表格类中的多选子item
    public static final String CHILD_ATTACHMENT_WIDGET = CHILD_FLAG + "attachment";         // 多项选择 照片
    /**
     * DATE_WIDGET and DATE_TIME_WIDGET are top-level routes like TIME_WIDGET: /survey/com/tp/date
     * and /survey/com/tp/dateTime.
     */
    public static final String DATE_WIDGET = SURVEY_GROUP + "date";
    public static final String TIME_WIDGET = SURVEY_GROUP + "time";                         // 时间 控件
    public static final String CHILD_TIME_WIDGET = CHILD_FLAG + "time";                         // 子项时间 控件
    public static final String DATE_TIME_WIDGET = SURVEY_GROUP + "dateTime";
    /**
     * /survey/com/tp/child-date, next to the child time route /survey/com/tp/child-time.
     */
    public static final String CHILD_DATE_WIDGET = CHILD_FLAG + "date";                     //日期   控件
    public static final String CHILD_DATE_TIME_WIDGET = CHILD_FLAG + "dateTime";            // 子项日期时间 控件
    /**
     * /survey/com/tp/attachment; CHILD_ATTACHMENT_WIDGET is /survey/com/tp/child-attachment.
     */
    public static final String ATTACHMENT_WIDGET = SURVEY_GROUP + "attachment";             // 照片 控件

    /**
     * /survey/com/tp/display, with no child version.
     */
    public static final String DISPLAY_WIDGET =SURVEY_GROUP + "display";

    /**************************************         module-survey                ********************************************/


    /**************************************         module-case   start          ********************************************/
    public static final String CaseActivity = "/case/com/tp/CaseActivity";
    public static final String MyOCRCaseActivity = "/case/com/tp/MyOCRCaseActivity";
    /**
     * The module fragment routes all end in /fragment and differ only in their first segment, e.g.
     * /case versus /survey.
     */
    public static final String CaseFragment = "/case/com/tp/fragment";
    public static final String WholeViewActivity = "/case/com/tp/wholeViewActivity";
    /**************************************         module-case                  ********************************************/


    /**************************************        module-knowledge  start           ********************************************/
    public static final String KnowledgeActivity = "/knowledge/com/tp/knowledgeActivity";
    /**
     * Knowledge routes use the /knowledge segment.
     */
    public static final String KnowledgeFragment = "/knowledge/com/tp/fragment";
    /**************************************          module-knowledge               ********************************************/


    /**************************************        module-messages  start         ********************************************/
    public static final String searchActivity = "/common/com/tp/searchActivity";
    /**
     * These message routes sit under /common, not under a messages segment.
     */
    public static final String SystemMessageDetailsActivity = "/common/com/tp/SystemMessageDetailsActivity";
    public static final String MessageListActivity = "/common/com/tp/MessageListActivity";
    /**************************************         module-messages               ********************************************/


    /**************************************        module-consultation   start      ********************************************/
    public static final String OnlineConsultationListActivity = "/consultation/com/tp/OnlineConsultationListActivity";
    /**
     * Consultation screens and the chat action routes below all use the /consultation segment.
     */
    public static final String PatientConversationActivity= "/consultation/com/tp/PatientConversationActivity";

    public static final String DocConversationActivity= "/consultation/com/tp/DocConversationActivity";
    public static final String SelfServiceListActivity = "/consultation/com/tp/SelfServiceListActivity";

    public static final String TypeListActivity = "/consultation/com/tp/TypeListActivity";
    public static final String QuestionDetailActivity = "/consultation/com/tp/QuestionDetailActivity";

    public static final String DocConActivity = "/consultation/com/tp/DocConActivity";

    // 聊天 sheet action
    public static final String TAKE_PHOTO_ACTION = "/consultation/com/tp/takePhotoAction";
    public static final String RECORD_ACTION = "/consultation/com/tp/recordAction";
    /**
     * Holds the two chat sheet actions in the order TAKE_PHOTO_ACTION, RECORD_ACTION; an action
     * declared above but left out here is not part of this array.
     */
    public static final String[] CONVERSATION_MENUS = {
            TAKE_PHOTO_ACTION,
            RECORD_ACTION
    };


    /**************************************         module-consultation                 ********************************************/


    /**************************************        module-symptomCheck  start             ********************************************/
    public static final String DiagnosticMainActivity = "/diagnosticmain/com/tp/DiagnosticMainActivity";
    /**
     * Symptom-check routes use the /diagnosticmain segment.
     */
    public static final String DiagnosticSearchActivity = "/diagnosticmain/com/tp/DiagnosticSearchActivity";
    public static final String DiagnosticSearchResultsActivity = "/diagnosticmain/com/tp/DiagnosticSearchResultsActivity";
    public static final String DiagnDetailsActivity = "/diagnosticmain/com/tp/DiagnDetailsActivity";
    /**************************************        module-symptomCheck                 ********************************************/


    /**************************************        module-reminder   start         ********************************************/
    public static final String MedReminderTodayActivity = "/reminder/com/tp/MedReminderTodayActivity";
    /**
     * Reminder routes use the /reminder segment.
     */
    public static final String MedReminderHistoryActivity = "/reminder/com/tp/MedReminderHistoryActivity";
    public static final String MedReminderDetailActivity = "/reminder/com/tp/MedReminderDetailActivity";
    /**************************************         module-reminder                 ********************************************/


    /**************************************       module-subjectRecruitment   start     ********************************************/
    public static final String RecListActivity = "/subject_recruitment/com/tp/RecListActivity";
    /**
     * Recruitment routes use /subject_recruitment, with an underscore.
     */
    public static final String RecDetailActivity = "/subject_recruitment/com/tp/RecDetailActivity";
    public static final String RegInfoActivity = "/subject_recruitment/com/tp/RegInfoActivity";
    /**************************************        module-subjectRecruitment                 ********************************************/


   // 项目内容关注
    public static final String SelectGroupActivity = "/entergroup/com/tp/SelectGroupActivity";
    /**
     * Project routes use the /entergroup segment.
     */
    public static final String ProjectDetailActivity = "/entergroup/com/tp/ProjectDetailActivity";


    /**************************************       module-DrugsKG start     ********************************************/

    public static final String DrugListActivity = "/drugskg/com/tp/DrugListActivity";
    /**
     * DrugsKG routes use the /drugskg segment.
     */
    public static final String SynopsisActivity = "/drugskg/com/tp/SynopsisActivity";
    public static final String ResultListActivity = "/drugskg/com/tp/ResultListActivity";
    public static final String AddDrugListActivity = "/drugskg/com/tp/AddDrugListActivity";
    public static final String CompareDetailActivity = "/drugskg/com/tp/CompareDetailActivity";
    public static final String CompareListActivity = "/drugskg/com/tp/CompareListActivity";
    public static final String RecommendListActivity = "/drugskg/com/tp/RecommendListActivity";


    /**************************************        module-DrugsKG   end             ********************************************/

    /**************************************       module-me start     ********************************************/
    public static final String MineFragment = "/mine/com/tp/fragment";
    /**
     * Has no trailing slash, unlike SURVEY_GROUP, so anything joined to it must start with one.
     */
    public static final String MINE_GROUP = "/mine";
    /**
     * Same string as the first entry of QRCodeDecoders, which writes it out again, so the two must
     * change together.
     */
    public static final String EnterGroupDecoder = "/mine/com/tp/EnterGroupDecoder";
    /**
     * Same string as the second entry of QRCodeDecoders.
     */
    public static final String NCovDecoder = "/mine/com/tp/NCovDecoder";
    /**
     * From here the mine routes drop the /com/tp part: /mine/ChildActivity equals MINE_GROUP
     * joined to /ChildActivity.
     */
    public static final String ChildActivity = "/mine/ChildActivity";
    public static final String MeditationMainActivity = "/mine/MeditationMainActivity";
    public static final String MeditationListActivity = "/mine/MeditationListActivity";
    public static final String SpeciListActivity = "/mine/SpeciListActivity";
    public static final String PerceivingDiaryDetailsActivity = "/mine/PerceivingDiaryDetailsActivity";
    /**************************************        module-me   end             ********************************************/
}
