/*
 * Converts between Unix timestamps, Date objects and formatted strings. Each call builds a new
 * SimpleDateFormat with Locale.CHINA and the default time zone, so no formatter state is shared
 * between calls. Second-based helpers multiply or divide by 1000, while the millisecond helpers
 * pass values straight through. Parse failures in string2timestamp and stringtoDate are caught and
 * give "" or null, but the timestamp helpers let NumberFormatException from Long.parseLong reach
 * the caller.
 */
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
    public static String timestampToTime(String timestampString, String pattern) {
        // Seconds become milliseconds for Date, e.g. "60" gives 60000 ms, one minute after the
        // epoch in UTC.
        long timestamp = Long.parseLong(timestampString) * 1000;
        return new SimpleDateFormat(
                pattern, Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * @Description 时间转换为字符串
     */
    public static String DateToString(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(date);
    }
    /**
     * @Description 毫秒级时间戳按指定格式转换为字符串
     */
    public static String timestampToTime2(String timestampString, String pattern) {
        long timestamp = Long.parseLong(timestampString);
        return new SimpleDateFormat(
                pattern, Locale.CHINA).format(new Date(timestamp));
    }


    public static String timestampToTime2(long timestamp, String pattern) {
        return new SimpleDateFormat(
                pattern, Locale.CHINA).format(new Date(timestamp));
    }


    /**
     * @Description 获取年龄
     */
    public static String timestampToAge(String timestampString, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        long timestamp = Long.parseLong(timestampString) * 1000;
        // The pattern must format to digits only, such as YYYY, or parseInt throws. Age is just
        // the difference of calendar years, e.g. birth year 2000 and current year 2020 give "20"
        // regardless of month or day.
        int year = Integer.parseInt(sdf.format(new Date(timestamp)));
        int currentYear = Integer.parseInt(sdf.format(new Date()));
        int age = currentYear - year;
        return "" + age;
    }

    public static String getCurrentTime(String pattern) {

        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * 在当前时间的指定字段上加amount,按指定格式返回
     * @param pattern 格式
     * @param field Calendar 字段
     * @param amount 加上的数量
     */
    public static String addTime(String pattern, int field, int amount) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        Date dt = new Date();
        //实例化日历对象
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dt);
        // Calendar.add carries into larger fields, so adding 2 to MONTH in November lands in
        // January of the next year.
        calendar.add(field, amount);
        return sdf.format(calendar.getTime());
    }

    /**
     * @Description 字符串转换为秒级时间戳,失败返回空串
     */
    public static String string2timestamp(String date, String pattern) {

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            // getTime is in milliseconds and integer division truncates, e.g. 1500 ms gives "1".
            return String.valueOf(sdf.parse(date).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


  /**
   * @Description 字符串转换为时间
   */
  public static Date stringtoDate(String date,String pattern)  {
    SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
    try {
      // Callers must check for the null returned on a ParseException below.
      return formatter.parse(date);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return null;
  }
}
