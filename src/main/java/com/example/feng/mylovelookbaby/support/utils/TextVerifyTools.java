package com.example.feng.mylovelookbaby.support.utils;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.uilibrary.utils.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入数据的校验工具类
 *
 * @note 验证功能： 手机号码、邮箱以及密码格式是否合法，身份证号（18或15位）
 *
 */
public class TextVerifyTools {
	/**
	 * Shared static state: checkFormat overwrites these on every call, so concurrent calls from
	 * several threads can interfere.
	 */
	private static Pattern p;
	private static Matcher m;

	/**
	 * Not final, so any caller can replace this pattern globally.
	 */
	public static String PATTERN_NAME = "^([\u4e00-\u9fa5]+|([a-zA-Z]+\\s?)+)$";// 验证用户名(字母和中文)
	public final static String PATTERN_GROUP_NAME = "^.{2,16}$";//群组用户名
	/**
	 * Eleven digits starting with 1 and a second digit of 3, 4, 5, 7 or 8; 13812345678 passes,
	 * 16612345678 fails.
	 */
	public final static String PATTERN_PHONE_NUMBER = "^1(3|4|5|7|8)\\d{9}$";// 验证手机号码
	public final static String PATTERN_EMAIL = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";// 验证邮箱
	public final static String PATTERN_PASSWORD = "^[0-9_a-zA-Z]{6,16}$";// 验证密码(6~16个字母数字或下划线)
	/**
	 * Only length and characters are checked; an 18-character number may end in X and no checksum
	 * is verified.
	 */
	public final static String PATTERN_ID_CARD = "^(\\d{15}|\\d{17}[\\dXx])$"; // 验证身份证(支持15和18位)

	public static String PSZ = "[\\p{P}\\p{S}\\p{Z}]";//去标点符号
	public static String NotChinese = "[^\u4e00-\u9fa5]";//过滤非汉字
	public static String NoPoint = "[\\p{P}]|[\\n\\s*\\r]";//去标点符号包括特殊空格

	/** The checks' toasts: uilibrary's ToastUtil through the application context. */
	private static class ToastUtils { static void showShort(String msg) { ToastUtil.showToast(Fapp.getContext(), msg); } }

	private TextVerifyTools() {
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	/**
	 * 手机号验证
	 *
	 * @param phone
	 * @return 验证通过返回true
	 */
	public static boolean isPhoneNumber(EditText phone) {
		return checkFormat(getEditableText(phone), PATTERN_PHONE_NUMBER);
	}

	/**
	 * 手机号验证
	 *
	 * @param textInputLayout 封装后的输入框
	 * @return 验证通过返回true
	 */
	public static boolean isPhoneNumber(TextInputLayout textInputLayout) {
		return checkFormat(getEditableText(textInputLayout), PATTERN_PHONE_NUMBER);
	}

	/**
	 * 邮箱后缀验证
	 *
	 * @param email 邮箱
	 * @return 验证通过返回true
	 */
	public static boolean isEmail(EditText email) {
		return checkFormat(getEditableText(email), PATTERN_EMAIL);
	}

	/**
	 * 邮箱后缀验证
	 *
	 * @param textInputLayout 封装后的输入框
	 * @return 验证通过返回true
	 */
	public static boolean isEmail(TextInputLayout textInputLayout) {
		return checkFormat(getEditableText(textInputLayout), PATTERN_EMAIL);
	}

	/**
	 * 密码验证
	 *
	 * @param password 密码
	 * @return 验证通过返回true
	 */
	public static boolean isPassword(EditText password) {
		return checkFormat(getEditableText(password), PATTERN_PASSWORD);
	}

	/**
	 * 密码验证
	 *
	 * @param textInputLayout 封装后的输入框
	 * @return 验证通过返回true
	 */
	public static boolean isPassword(TextInputLayout textInputLayout) {
		return checkFormat(getEditableText(textInputLayout), PATTERN_PASSWORD);
	}

	/**
	 * 身份证验证
	 *
	 * @param id_card 身份证号
	 * @return 验证通过返回true
	 */
	public static boolean isIdCard(EditText id_card) {
		return checkFormat(getEditableText(id_card), PATTERN_ID_CARD);
	}

	public static boolean isIdCard(TextInputLayout textInputLayout) {
		return checkFormat(getEditableText(textInputLayout), PATTERN_ID_CARD);
	}

	/**
	 * 组件输入的文本长度验证
	 */
	public static boolean checkedNumberLength(EditText editText, int number) {
		return (editText.getText().length() == number) ? true : false;
	}

	public static boolean checkedNumberLength(TextInputLayout textInputLayout, int number) {
		return (getEditableText(textInputLayout).length() == number) ? true : false;
	}

	public static boolean isEmpty(TextInputLayout textInputLayout){
		return TextUtils.isEmpty(getEditableText(textInputLayout));
	}
	/**
	 * 验证TextEidtText是否为空及格式是否正确: true正确，false不正确
	 *
	 * @param editName          输入框名称
	 * @param editText          输入框
	 * @param isCanBeEmpty      输入框是否可以为空(true||false)
	 * @param regex             正则
	 * @return 验证通过返回true
	 */
	public static boolean checkTextEditView(CharSequence editName, EditText editText, boolean isCanBeEmpty, String ... regex){
		// When empty input is not allowed, a toast is shown and false is returned.
		if (!isCanBeEmpty && editText.getText().length() == 0){
			ToastUtils.showShort(editName + " 不能为空！");
		}else {
			// With no regex at all there is no format rule, so any text passes.
			switch (regex.length){
				case 0:
					return true;
				case 1:
					// A single empty regex means no format rule, so any text passes.
					if (!TextUtils.isEmpty(regex[0])){
						if (checkFormat(editText.getText(), regex[0])){
							return true;
						}else {
							ToastUtils.showShort(editName + " 格式不正确！");
							return false;
						}
					}else {
						return true;
					}
				default:
					// With several patterns, matching any one, or any empty pattern, is enough to
					// pass.
					for (String regexItem : regex){
						if (TextUtils.isEmpty(regexItem) || checkFormat(editText.getText(), regexItem)){
							return true;
						}
					}
					ToastUtils.showShort(editName + " 格式不正确！");
			}
		}
		return false;
	}

	/**
	 * 验证TextinputLayout是否为空及格式是否正确: true正确，false不正确
	 *
	 * @param editName     输入框名称
	 * @param textInput    输入框
	 * @param isCanBeEmpty 输入框是否可以为空(true||false)
	 * @param regex        正则
	 * @return 验证通过返回true
	 */
	public static boolean checkTextInputLayout(CharSequence editName, TextInputLayout textInput, boolean isCanBeEmpty, String ... regex){
		// Assumes the layout wraps an EditText; a layout without one throws here.
		final EditText editText = textInput.getEditText();
		if (!isCanBeEmpty && editText.getText().length() == 0){
			ToastUtils.showShort(editName + " 不能为空！");
		}else {
			switch (regex.length){
				case 0:
					return true;
				case 1:
					if (!TextUtils.isEmpty(regex[0])){
						if (checkFormat(editText.getText(), regex[0])){
							return true;
						}else {
							ToastUtils.showShort(editName + " 格式不正确！");
							return false;
						}
					}else {
						return true;
					}
				default:
					for (String regexItem : regex){
						if (TextUtils.isEmpty(regexItem) || checkFormat(editText.getText(), regexItem)){
							return true;
						}
					}
					ToastUtils.showShort(editName + " 格式不正确！");
			}
		}
		return false;
	}

	/**
	 * 验证TextView是否为空:true：非空, false：空
	 *
	 * @param editName 输入框名称
	 * @param tv       输入框
	 * @return 验证通过返回true
	 */
	public static boolean checkTextView(CharSequence editName, TextView tv) {
		boolean flag;
		if (TextUtils.isEmpty(tv.getText())) {
			ToastUtils.showShort(editName + " 不能为空！");
			flag = false;
		} else {
			flag = true;
		}
		return flag;
	}

	public static boolean checkEditText(CharSequence editName, EditText tv) {
		boolean flag;
		if (TextUtils.isEmpty(tv.getText())) {
			ToastUtils.showShort(editName + " 不能为空！");
			flag = false;
		} else {
			flag = true;
		}
		return flag;
	}

	/**
	 * 验证Spinner是否选择:true:已选择，false：未选择
	 *
	 * @param editName spinner名称
	 * @param spinner  下拉框
	 * @return 验证通过返回true
	 */
	public static boolean checkSpinner(CharSequence editName, Spinner spinner) {
		boolean flag;
		// A null selected item throws; "请选择" is treated as the unselected placeholder.
		if (TextUtils.isEmpty(spinner.getSelectedItem().toString())
				|| "请选择".equals(spinner.getSelectedItem().toString())) {
			ToastUtils.showShort("您还未选择 " + editName);
			flag = false;
		} else {
			flag = true;
		}
		return flag;
	}

	/**
	 * boolean检查是否为空，空与空格返回true
	 *
	 * @param editText
	 * @return
	 */
	public static boolean isEmpty(EditText editText) {// 余下的皆为false
		// Whitespace-only text counts as empty here, unlike the TextInputLayout overload, which
		// does no trim.
		return TextUtils.isEmpty(editText.getText().toString().trim());//空或者空格
	}

	/**
	 * 文本获取
	 */
	private static CharSequence getEditableText(TextInputLayout textInputLayout) {
		return textInputLayout.getEditText().getText();
	}



	/**
	 * 文本获取
	 */
	private static CharSequence getEditableText(EditText editText) {
		return editText.getText().toString();
	}

	/**
	 * 一般的正则判断
	 *
	 * @param targetCharSequence 被测试者
	 * @return 验证通过返回 返回true
	 */
	public static boolean checkFormat(CharSequence targetCharSequence, String pattern) {
		// Compiles the pattern on every call, and the whole text must match, not just a part.
		p = Pattern.compile(pattern);
		m = p.matcher(targetCharSequence);
		return m.matches();
	}

	/**
	 * @param minLength 最小长度
	 * @param maxLength 最长度
	 */
	public static void verifyEditText(final EditText et, final int minLength,
									  final int maxLength, final boolean showToast) {
		// 设置监听最短
		et.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });// 设置最长
		// Only the upper limit is enforced by the filter; the minimum only triggers a toast after
		// each edit and never blocks the input.
		et.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				int len = s.length();
				if(len<minLength&&showToast){
					ToastUtils.showShort("输入字符长度不能小于"+minLength);
				}
			}
		});
	}

	/**
	 * @param et
	 *            输入框
	 * @param minLength
	 *            最小长度
	 * @param maxLength
	 *            最长度
	 * @param hitStr
	 *            提示
	 * @return
	 */
	public static boolean verifyEditTextLength(EditText et, int minLength,
			int maxLength, String hitStr) {

		boolean verify = false;
		int len = et.getText().toString().length();
		// Both bounds are inclusive; with 6 and 16, lengths 6 and 16 pass and 5 fails.
		if (len < minLength || len > maxLength) {
			ToastUtils.showShort(hitStr + "请输入:" + minLength + "~" + maxLength
					+ "个字符");
		} else
			verify = true;

		return verify;
	}



	/**
	 * name is a string resource id, not a number to be printed.
	 */
	public static String intToString(Context context,
			int name) {
		String change = context.getResources()
				.getString(name);
		return change;
	}

}
