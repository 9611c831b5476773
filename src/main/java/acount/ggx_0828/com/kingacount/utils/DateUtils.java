package acount.ggx_0828.com.kingacount.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 描述: 时间戳转换为具体的时间    </br>
 */
public class DateUtils {

  /**
   * Patterns for SimpleDateFormat; all formatting below uses Locale.CHINA and the device's default
   * time zone.
   */
  public static final String YYYY="yyyy";
  public static final String YYYY_MMMM_DDDD_HH_MM_SS="yyyy-MM-dd HH:mm:ss";
  public static final String YYYY_MMMM_DDDD_HH_MM = "yyyy-MM-dd HH:mm";
  public static final String YYYY_MM_DD = "yyyy-MM-dd";
  public static final String HH_MM = "HH:mm";
  public static final String S_MM_DD_HH_MM = "MM/dd/HH:mm";
  public static final String S_MM_DD_HH_SS = "MM/dd/HH:ss";
  public static final String S_YYYY_MMMM_DDDD_HH_MM_ = "yyyy/MM/dd/HH:mm";


    /**
     * @Description 秒级时间戳按指定格式转换为字符串
     */
    public static String timestampToTime(String timestampString, String time) {
        // Converts seconds to milliseconds, e.g. "60" becomes 60000; input that is not a number
        // throws NumberFormatException.
        Long timestamp = Long.parseLong(timestampString) * 1000;
        String date = new SimpleDateFormat(
                time, Locale.CHINA).format(new java.util.Date(timestamp));
        return date;
    }

    /**
     * @Description 时间转换为字符串
     */
    public static String DateToString(Date date, String time) {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe and must not be
        // shared.
        SimpleDateFormat sdf = new SimpleDateFormat(time, Locale.CHINA);
        String dateString = sdf.format(date);

        return dateString;
    }
    /**
     * @Description 毫秒级时间戳按指定格式转换为字符串
     */
    public static String timestampToTime2(String timestampString, String time) {
        // Input is already in milliseconds, so there is no scaling here.
        Long timestamp = Long.parseLong(timestampString);
        String date = new SimpleDateFormat(
                time, Locale.CHINA).format(new java.util.Date(timestamp));
        return date;
    }


    public static String timestampToTime2(long timestampString, String time) {
        Long timestamp = timestampString;
        String date = new SimpleDateFormat(
                time, Locale.CHINA).format(new java.util.Date(timestamp));
        return date;
    }


    /**
     * @Description 获取年龄
     */
    public static String timestampToAge(String timestampString, String time) {
        SimpleDateFormat sdf = new SimpleDateFormat(time, Locale.CHINA);
        Long timestamp = Long.parseLong(timestampString) * 1000;
        // The pattern must produce digits only, such as YYYY, or parseInt throws; only years are
        // subtracted, so month and day are ignored.
        int year = Integer.parseInt(sdf.format(new java.util.Date(timestamp)));
        int currentYear = Integer.parseInt(sdf.format(new Date()));
        int age = currentYear - year;
        return "" + age;
    }

    public static String getCurrentTime(String time) {

        String date = new SimpleDateFormat(time, Locale.CHINA).format(new java.util.Date());
        return date;
    }

    /**
     * 在当前时间的指定字段上加minute,按指定格式返回
     * @param dateString 格式
     * @param field Calendar 字段
     * @param minute 加上的数量
     */
    public static String addTime(String dateString, int field, int minute) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateString, Locale.CHINA);
        Date dt = new Date();
        //实例化日历对象
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dt);
        calendar.add(field, minute);
        return sdf.format(calendar.getTime());
    }

    /**
     * @Description 字符串转换为秒级时间戳,失败返回空串
     */
    public static String string2timestamp(String date, String dateString) {

        SimpleDateFormat sdf = new SimpleDateFormat(dateString, Locale.CHINA);
        try {
            // Integer division drops the milliseconds, e.g. 1500 ms gives "1".
            String timestamp = String.valueOf(sdf.parse(date).getTime() / 1000);
            return timestamp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception, including a null input, ends up here.
        return "";
    }


  /**
   * @Description 字符串转换为时间
   */
  public static Date stringtoDate(String date,String dateString)  {
    SimpleDateFormat formatter = new SimpleDateFormat(dateString, Locale.CHINA);
    try {
      Date date2 = formatter.parse(date);
      return date2;
    } catch (ParseException e) {
      e.printStackTrace();
    }
    // Only ParseException is caught, so callers must check for null.
    return null;
  }
}
