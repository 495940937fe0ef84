package com.jalsatix.fragments;

/**
 * 发出的服务：与收到的服务同一页面（fragment_send_service）
 */
public class SendServiceFragment extends ReciveServiceFragment {
}
